package mr.gov.taalim.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground off the main thread, then onPostExecute, or onBackgroundError when it
 * throws, on the main thread. onPreExecute runs on the caller's thread before the work starts.
 */
public abstract class AsyncTask<Params, Progress, Result> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params params) throws Exception;

    protected void onPostExecute(Result result) {
    }

    protected abstract void onBackgroundError(Throwable e);

    public void execute() {
        onPreExecute();
        EXECUTOR.execute(() -> {
            try {
                final Result result = doInBackground(null);
                handler.post(() -> onPostExecute(result));
            } catch (Throwable e) {
                handler.post(() -> onBackgroundError(e));
            }
        });
    }
}
