/**
 * Holds one parsed row: a category label, an optional purpose code, and the target and cumulative
 * bar values.
 */
class Data4board {
	String stateCode;
	String purposeCode;
	double target;      
	double cumulative;
	
	public Data4board(String stateCode, String purposeCode,
			double target, double cumulative) {
		this.stateCode = stateCode;
		this.purposeCode = purposeCode;
		this.target = target;
		this.cumulative = cumulative;
	}
	
	
}
