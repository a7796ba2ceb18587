package nl.zenderix.xtext.types.formatting2;

import org.eclipse.xtext.formatting2.internal.MultilineCommentReplacer;
import org.eclipse.xtext.formatting2.internal.WhitespaceReplacer;
import org.eclipse.xtext.formatting2.regionaccess.IComment;

/**
 * Comment replacer that fixes the line breaks around a comment.
 */
public class MultiLineFormatter extends MultilineCommentReplacer {

	private final boolean multiline;

	public MultiLineFormatter(final IComment comment, final char prefix) {
		super(comment, prefix);
		multiline = comment.isMultiline();
	}

	@Override
	public void configureWhitespace(final WhitespaceReplacer leading, final WhitespaceReplacer trailing) {
		// Both branches start the comment on its own line. Only the whitespace after the comment
		// differs.
		if (multiline) {
			enforceEmptyLine(leading);

			// Ensure newline after the end of the multiline comment.
			enforceNewLine(trailing);
		} else {
			enforceEmptyLine(leading);
			// Enforce that there is only single space after the end of the comment.
			enforceSingleSpace(trailing);
		}
	}

	/**
	 * Allows 1 to 2 newlines before the comment and defaults to 2. A comment therefore always
	 * starts a new line, with at most one blank line above it.
	 */
	public void enforceEmptyLine(final WhitespaceReplacer replacer) {
		replacer.getFormatting().setNewLinesMin(1);
		replacer.getFormatting().setNewLinesDefault(2);
		replacer.getFormatting().setNewLinesMax(2);
	}
}
