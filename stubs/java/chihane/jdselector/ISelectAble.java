/*
 * Small stand-in for the JDSelector library's ISelectAble, written for this project; it is not the
 * library itself. An item that a selector can list.
 */
package chihane.jdselector;

public interface ISelectAble {
    String getName();

    int getId();

    Object getArg();
}
