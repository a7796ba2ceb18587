/*
 * Caps a text document at 32 characters, rejecting any insert or replace that would push it past
 * that.
 */
package com.pelnetix.booster.ui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public final class MaxLengthFilter extends DocumentFilter
{
	private int maxLength = 32;
	
	@Override
	public final void insertString(DocumentFilter.FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException
	{
		// An insert is a replace of zero characters, so both paths share one length check.
		replace(fb, offset, 0, text, attr);
	}

	@Override
	public final void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attr) throws BadLocationException
	{
		// The new length is the current length minus the removed length plus the inserted length.
		// With 30 characters, replacing 2 with 4 gives 32 and is allowed, while replacing 2 with 5
		// gives 33 and is rejected.
		if ((fb.getDocument().getLength() - length + text.length()) <= maxLength)
		{
			fb.replace(offset, length, text, attr);
		}
		else
		{
			// The whole edit is rejected rather than truncated, and the caller receives
			// BadLocationException.
			throw new BadLocationException("New characters exceeds max size of document", offset);
		}

	}
}
