// Stand-in for the Google ad SDK's ad listener, under the name the app calls; no ad ever loads,
// so nothing calls these.
package d.d.b.a.a;

public abstract class c_2 {
    /** Load failed, with the error code. */
    public void a(int errorCode) {
    }

    /** Ad closed. */
    public void b() {
    }

    /** Ad clicked. */
    public void d() {
    }

    /** Ad opened. */
    public void e() {
    }
}
