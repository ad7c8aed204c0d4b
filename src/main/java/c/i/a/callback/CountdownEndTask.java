/*
 * Runnable that ends a countdown by stopping the countdown view held by the given task.
 */
package c.i.a.callback;

public class CountdownEndTask implements Runnable
{
    public final CountdownTask task;

    public CountdownEndTask(CountdownTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        this.task.tipView.stop();
    }
}
