package de.syvalio.api.interfaces;

/**
 * Solver tuning values beyond the basic numerical settings. IExtendedNumericalSettings combines
 * both.
 */
public interface IExtendedNumericalParameters {
    /*
   Iteration limit on each time step
    */

    int getMaxit();

    /**
     * maxit and itstop carry the same description but are separate values with separate setters.
     */
    void setMaxit(int maxit);

    /*
    Number of threads to calculate with
     */
    int getNumThreads();

    /**
     * A plain int thread count. No bound is enforced by this contract.
     */
    void setNumThreads(int numThreads);

    /*
    Disable normalization of extrapolation function
     */
    Boolean getEnaext();

    /**
     * The flag is boxed, so null is possible and throws when unboxed.
     */
    void setEnaext(Boolean enaext);

    //Abbruchkriterium

    /*
    Convergence criterion
     */
    double getConver();

    void setConver(double conver);

    /*
    Iteration limit on each time step
     */
    int getItstop();

    void setItstop(int itstop);

    /*
    Under-relaxation factor Fi1
     */
    double getUrfFI1();

    void setUrfFI1(double urfFI1);

    /*
    Under-relaxation factor Fi0
     */
    double getUrfFI0();

    void setUrfFI0(double urfFI0);

    /*
    Under-relaxation factor TE
     */
    double getUrfTE();

    void setUrfTE(double urfTE);

    /*
    Asymmetric index
     */
    int getAsymmetricIndex();

    void setAsymmetricIndex(int asymmetricIndex);

    /*
    Use pivoting
     */
    Boolean getUsePivoting();

    void setUsePivoting(Boolean usePivoting);

    /*
    True writes a debug pressure file
     */
    Boolean getPsizero();

    void setPsizero(Boolean psizero);

    /*
    True, if ratc2 is set
     */
    Boolean getRatC2();

    void setRatC2(Boolean ratC2);

    /*
    Smoothing neighboring liquid water contents
     */
    double getSmoothingFactor();

    void setSmoothingFactor(double smoothingFactor);

    /*
    Under-relaxation factor THW
     */
    double getUrfDW();

    /**
     * An under-relaxation factor like urfFI0, urfFI1 and urfTE.
     */
    void setUrfDW(double urfDW);


}
