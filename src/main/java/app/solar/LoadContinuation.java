/*
 * Resume state for SunRepository.load: n saves the incoming result, marks resumeLabel, and
 * re-enters load with this continuation. A COROUTINE_SUSPENDED result is returned as it is, and
 * any other value is wrapped in an L7.e_2.
 */
package app.solar;

public final class LoadContinuation extends R7.c_2 {
    public Object result;
    public int resumeLabel;
    public final SunRepository owner;

    public LoadContinuation(SunRepository owner, R7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }


    @Override
    public final Object n(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.resumeLabel |= Integer.MIN_VALUE;
        Object object = owner.load(null, null, this);
        return object == Q7.a_2.COROUTINE_SUSPENDED ? object : new L7.e_2(object);
    }
}
