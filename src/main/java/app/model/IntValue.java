/*
 * Mutable int holder, so code sharing one object can change its value.
 */
package app.model;

public class IntValue {
    public int value;

    public IntValue(int start){
        this.value=start;
    }
}
