package app.blastfurnace.tasks;

public class RuniteOre extends BaseItemDecision
{
    private static int[] constants;
    
    @Override
    protected int getSecondaryItemId() {
        return RuniteOre.constants[1];
    }
    
    @Override
    public int getPrimaryItemId() {
        return RuniteOre.constants[0];
    }
    
    @Override
    protected int getThreshold() {
        return OreType.RUNITE.getAmount();
    }
    
    @Override
    public String getOreName() {
        return StringTable.runiteOreName;
    }
    
    private static void initConstants() {
        (RuniteOre.constants = new int[2])[0] = 451;
        RuniteOre.constants[1] = 2363;
    }
    
    static {
        initConstants();
    }
    
    /**
     * withdrawRuniteOre is built with id 451, the value getPrimaryItemId returns, so the fallback slot
     * matches this ore's own primary id.
     */
    @Override
    protected BlastFurnaceTask getFallbackDecision() {
        return this.withdrawRuniteOre;
    }
}
