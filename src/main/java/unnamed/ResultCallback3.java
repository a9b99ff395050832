/*
 * Callback that receives a ResultData together with an int.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(ResultData resultData, int i);
}
