/*
 * Holds the simulation's default parameters as static NumberGenerator slots, one per setting. Each
 * static getter call returns a fresh draw from the matching generator. Setters are instance
 * methods, so configuration goes through the lazily created instance from get(), while readers
 * call the static getters directly; both touch the same static fields. A getter must only be
 * called after its generator has been set, except the appear and disappear rates, which start as
 * constant zero generators. With a random generator, two calls to the same getter can return
 * different values.
 */
package lanronor.util;

/** This class stores values, which are currently implementet as random values. 
 * You could set a instance of a NumberGenerator to Control these Default values in a specific way (deterministic, gaussian , etc.)*/
public class DefaultValues{

	/**
	 * The generator fields in this block start null until their setter runs, so calling the
	 * matching getter first throws a NullPointerException.
	 */
	private static NumberGenerator minConnectionsGenerator;
	private static NumberGenerator maxConnectionsGenerator;
	private static NumberGenerator pingFrequencyGenerator;
	private static NumberGenerator pingTtlGenerator;
	private static NumberGenerator bufferSizeGenerator;
	/**
	 * Only stored here; nothing in this class reads it except getActive.
	 */
	private static boolean active;
	private static DefaultValues singleton;
	private static NumberGenerator maxUploadsGenerator;
	private static NumberGenerator maxDownloadsGenerator;
	private static NumberGenerator queryTtlGenerator;
	private static NumberGenerator queryFrequencyGenerator;
	private static NumberGenerator numberOfFilesGenerator;
	private static NumberGenerator routingEdgeCapacityGenerator;
	private static NumberGenerator downloadEdgeCapacity;
	
	public static int getRoutingEdgeCapacity(){
		return routingEdgeCapacityGenerator.getNumber();
	}
	public static int downloadEdgeCapacity(){
		return downloadEdgeCapacity.getNumber();
	}
	
	public static int getNodeBufferSize(){
		return bufferSizeGenerator.getNumber();
	}

	public static int minConnections() {
		return minConnectionsGenerator.getNumber();
	}
	public void  setMinConnectionsGenerator(NumberGenerator g){
		minConnectionsGenerator=g;
	}
	public static int maxConnections() {
		return maxConnectionsGenerator.getNumber();
	}
	public void  setMaxConnectionsGenerator(NumberGenerator g){
		maxConnectionsGenerator=g;
	}
	public static int pingFrequency() {
		return pingFrequencyGenerator.getNumber();
	}
	public void  setPingFrequencyGenerator(NumberGenerator g){
		pingFrequencyGenerator=g;
	}
	public static int pingTtl() {
		return pingTtlGenerator.getNumber();
	}
	public void  setPingTtlGenerator(NumberGenerator g){
		pingTtlGenerator=g;
	}
	public static int queryTtl(){
		return queryTtlGenerator.getNumber();
	}
	public static int NumberOfFiles(){
		return numberOfFilesGenerator.getNumber();
	}
	public static int QueryFrequency(){
		return queryFrequencyGenerator.getNumber();
	}
	public static int maxNumberOfDownloads(){
		return maxDownloadsGenerator.getNumber();
	}
	public static int maxNumberOfUploads(){
		return maxUploadsGenerator.getNumber();
	}
	public void  setBufferSizeGenerator(NumberGenerator generator){
		bufferSizeGenerator=generator;
	}


	public void setActive(boolean b) {
		active=b;
	}

	public static boolean getActive() {
		return active;
	}

	/**
	 * Creates the shared instance on the first call and returns that same one afterwards; it
	 * carries no state of its own, since every field is static.
	 */
	public static DefaultValues get() {
		if(singleton==null){
			singleton=new DefaultValues();
		}
		return singleton;
	}

	public void setMaxUploadsGenerator(
		NumberGenerator maxUploadsGenerator) {
			// Although written through this, the field is static, so the value is shared by every
			// instance and by the static getters.
			this.maxUploadsGenerator = maxUploadsGenerator;
		}



	public void setMaxDownloadsGenerator(
		NumberGenerator maxDownloadsGenerator) {
			this.maxDownloadsGenerator = maxDownloadsGenerator;
		}



	public void setQueryTtlGenerator(NumberGenerator queryTtlGenerator) {
		this.queryTtlGenerator = queryTtlGenerator;
	}



	/**
	 * Despite its name, this stores the generator that QueryFrequency draws from.
	 */
	public void setQueryFrequency(NumberGenerator queryFrequencyGenerator) {
		this.queryFrequencyGenerator = queryFrequencyGenerator;
	}



	public void setNumberOfFilesGenerator(
		NumberGenerator numberOfFilesGenerator) {
			this.numberOfFilesGenerator = numberOfFilesGenerator;
		}



	public void setRoutingEdgeCapacityGenerator(
		NumberGenerator routingEdgeCapacityGenerator) {
			this.routingEdgeCapacityGenerator = routingEdgeCapacityGenerator;
		}



	public void setDownloadEdgeCapacityGenerator(
		NumberGenerator downloadEdgeCapacityGenerator) {
			this.downloadEdgeCapacity = downloadEdgeCapacityGenerator;
		}



	public void setAppearRateGenerator(NumberGenerator generator) {
		appearRateGenerator=generator;
		
	}

	public static int getAppearRate(){
		return appearRateGenerator.getNumber();
	}

	/**
	 * Initialised to a constant 0, so getAppearRate returns 0 until another generator is set.
	 */
	public static NumberGenerator appearRateGenerator=new ConstantNumberGenerator(0) ;



	public void setDisappearRateGenerator(
		NumberGenerator disAppearRateGenerator) {
			disappearRateGenerator=disAppearRateGenerator;
		}
	
		public static int getDisappearRate(){
			return disappearRateGenerator.getNumber();
		}
	
		/**
		 * Like the appear rate, defaults to a constant 0 until setDisappearRateGenerator replaces
		 * it.
		 */
		public static NumberGenerator disappearRateGenerator=new ConstantNumberGenerator(0) ;


	

}
