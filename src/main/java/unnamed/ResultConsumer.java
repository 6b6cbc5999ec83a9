/*
 * Stores each consumed item, cast to ResultData, in the owner's result field, replacing any
 * earlier value.
 */
package unnamed;

public final class ResultConsumer implements ItemConsumer {
    public final ResultOwner owner;

    public ResultConsumer(ResultOwner owner){
        this.owner = owner;
    }

    @Override
    public final void accept(Object object) {
        owner.result=(ResultData)object;
    }


}
