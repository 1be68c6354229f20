package c.b.b.b.a;

/**
 * Stand-in for the ads SDK's AdError.
 */
public class a_2 {
}
