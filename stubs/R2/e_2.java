package R2;

/** Stand-in for Firebase's transport as app.perf names it. */
public class e_2 {
}
