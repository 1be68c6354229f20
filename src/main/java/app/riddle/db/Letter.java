/*
 * Wraps one mutable String value, which the constructor sets.
 */
package app.riddle.db;

public class Letter {
    public String value;

    public Letter(String value){
        this.value = value;
    }
}
