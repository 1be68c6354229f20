package c.b.b.b.a;

import c.b.b.b.a.e0.a_2;

/**
 * Stand-in for the ads SDK's reward listener: g is called when the user earns the reward.
 */
public interface p {
    void g(a_2 rewardItem);
}
