package c.b.b.b.a;

/**
 * Stand-in for the ads SDK's load error; b is its message.
 */
public class m extends a_2 {
    public String b;
}
