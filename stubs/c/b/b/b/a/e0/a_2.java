package c.b.b.b.a.e0;

/**
 * Stand-in for the ads SDK's reward item.
 */
public class a_2 {
}
