package lanronor.util;

/** A NumberGenerator generates a random (Default) Number */
public interface NumberGenerator {
	/** Returns a number */
	public int getNumber();
}
