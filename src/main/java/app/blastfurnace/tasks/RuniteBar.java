/*
 * Runite bar decision: through overrides of ItemBankDecision it supplies ids 451 and 2363, the
 * runite amount from OreType as threshold, and the withdrawRuniteOre slot as fallback.
 */
package app.blastfurnace.tasks;

public class RuniteBar extends ItemBankDecision
{
    private static int[] constants;
    
    @Override
    public String getOreName() {
        return StringTable.runiteBarName;
    }
    
    @Override
    protected int getThreshold() {
        return OreType.RUNITE.getAmount();
    }
    
    @Override
    protected int getSecondaryItemId() {
        return RuniteBar.constants[1];
    }
    
    private static void initConstants() {
        (RuniteBar.constants = new int[2])[0] = 451;
        // 2363 is also one of the five ids that BlastFurnaceScript.tick() checks in the furnace
        // before it clears the waiting flag.
        RuniteBar.constants[1] = 2363;
    }
    
    static {
        initConstants();
    }
    
    @Override
    protected BlastFurnaceTask getFallbackDecision() {
        return this.withdrawRuniteOre;
    }
    
    @Override
    public int getPrimaryItemId() {
        return RuniteBar.constants[0];
    }
}
