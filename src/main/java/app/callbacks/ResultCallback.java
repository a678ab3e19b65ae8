/*
 * done tells a null result apart from no result yet; a later onResult overwrites the stored
 * result.
 */
package app.callbacks;

// Receives the result of a deferred action; the result stays here for whoever waits on it.
public class ResultCallback {
    public Object result;
    public boolean done;

    public void onResult(Object result) {
        this.result = result;
        this.done = true;
    }
}
