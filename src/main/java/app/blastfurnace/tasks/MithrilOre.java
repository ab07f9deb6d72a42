package app.blastfurnace.tasks;

public class MithrilOre extends BaseItemDecision
{
    private static int[] constants;
    
    @Override
    public String getOreName() {
        return StringTable.mithrilOreName;
    }
    
    private static void initConstants() {
        (MithrilOre.constants = new int[2])[0] = 447;
        MithrilOre.constants[1] = 2359;
    }
    
    static {
        initConstants();
    }
    
    /**
     * withdrawMithrilOre is built with id 447, the value getPrimaryItemId returns, so the fallback slot
     * matches this ore's own primary id.
     */
    @Override
    protected BlastFurnaceTask getFallbackDecision() {
        return this.withdrawMithrilOre;
    }
    
    @Override
    public int getPrimaryItemId() {
        return MithrilOre.constants[0];
    }
    
    @Override
    protected int getThreshold() {
        return OreType.MITHRIL.getAmount();
    }
    
    @Override
    protected int getSecondaryItemId() {
        return MithrilOre.constants[1];
    }
}
