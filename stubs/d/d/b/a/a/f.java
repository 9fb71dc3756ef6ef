// Stand-in for the Google ad SDK's banner sizes, under the name the app calls.
package d.d.b.a.a;

public final class f {
    /** The smart banner size. */
    public static final f g = new f();

    private f() {
    }
}
