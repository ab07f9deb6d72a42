/*
 * Mithril bar decision: through overrides of ItemBankDecision it supplies ids 447 and 2359, the
 * mithril amount from OreType as threshold, and the withdrawMithrilOre slot as fallback.
 */
package app.blastfurnace.tasks;

public class MithrilBar extends ItemBankDecision
{
    private static int[] constants;
    
    @Override
    public int getPrimaryItemId() {
        return MithrilBar.constants[0];
    }
    
    private static void initConstants() {
        (MithrilBar.constants = new int[2])[0] = 447;
        MithrilBar.constants[1] = 2359;
    }
    
    static {
        initConstants();
    }
    
    @Override
    public String getOreName() {
        return StringTable.mithrilBarName;
    }
    
    @Override
    protected BlastFurnaceTask getFallbackDecision() {
        // That slot was built with id 447, so the fallback matches getPrimaryItemId.
        return this.withdrawMithrilOre;
    }
    
    @Override
    protected int getThreshold() {
        return OreType.MITHRIL.getAmount();
    }
    
    @Override
    protected int getSecondaryItemId() {
        return MithrilBar.constants[1];
    }
}
