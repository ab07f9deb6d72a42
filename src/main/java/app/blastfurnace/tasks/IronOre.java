package app.blastfurnace.tasks;

public class IronOre extends BaseItemDecision
{
    private static int[] constants;
    
    @Override
    protected int getThreshold() {
        return OreType.IRON.getAmount();
    }
    
    private static void initConstants() {
        (IronOre.constants = new int[2])[0] = 440;
        IronOre.constants[1] = 2353;
    }
    
    @Override
    public String getOreName() {
        return StringTable.ironOreName;
    }
    
    @Override
    public int getPrimaryItemId() {
        return IronOre.constants[0];
    }
    
    @Override
    protected int getSecondaryItemId() {
        return IronOre.constants[1];
    }
    
    /**
     * withdrawIronOre is built with id 440, matching getPrimaryItemId. The secondary id 2353 is also one
     * of the ids tick() checks before disabling playerState.
     */
    @Override
    protected BlastFurnaceTask getFallbackDecision() {
        return this.withdrawIronOre;
    }
    
    static {
        initConstants();
    }
}
