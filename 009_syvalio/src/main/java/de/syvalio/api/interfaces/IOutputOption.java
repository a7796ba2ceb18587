/*
 * A named output entry with a visibility flag, a display index and an int id that can be copied or
 * overwritten from another option.
 */
package de.syvalio.api.interfaces;

public interface IOutputOption extends Assignable<IOutputOption>, Copyable<IOutputOption> {
    String getName();
    void setName(String name);
    Boolean getIsShown();
    void setIsShown(Boolean isShown);
    Integer getIndex();
    void setIndex(Integer index);
    int getId();
    void setId(int id);
    @Override
    void assign(IOutputOption other);
    @Override
    IOutputOption copy();
}
