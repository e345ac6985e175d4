package o3;

/** Stand-in for the outside preference holder that PrefsHolder creates. */
public class c_2 {
    public c_2() {
    }
}
