package Q2;

/** Stand-in for a Firebase provider as app.perf names it (the clock and the log source). */
public class b_2 {
}
