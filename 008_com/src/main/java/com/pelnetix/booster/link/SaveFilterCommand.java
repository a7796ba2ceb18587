/*
 * Holds a filter selector and a 32-bit value in fixed buffer slots of a save-filter message.
 */
package com.pelnetix.booster.link;

public final class SaveFilterCommand extends Message
{
	/**
	 * The selector is the byte at offset 4, and the value is the int at offsets 5 to 8 taken from
	 * IntField's default constructor.
	 */
	private ByteField filter = new ByteField(this, 4);
	private IntField filterValue = new IntField(this);

	public final void setFilter(byte value) { filter.setByte(value);  }
	/**
	 * Only the low 32 bits of value are stored.
	 */
	public final void setFilterValue(long value) { filterValue.setInt(value);  }

	
	public SaveFilterCommand()
	{
		super(11);
		setFunction(Function.SAVE_FILTER);
	}
}
