package b.f;

import java.util.HashSet;

/**
 * Stand-in for AndroidX's ArraySet.
 */
public class c_2<E> extends HashSet<E> {
}
