/* Stand-in for EpMedia's OnEditorListener (stubs/). */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
