package m2;

/** Stand-in for Firebase's remote config component as app.perf names it. */
public class o_2 {
}
