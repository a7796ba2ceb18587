/*
 * Numerical settings that add solver-level parameters to the basic set. The type merges
 * IExtendedNumericalParameters with INumericalSettings bound to its own type, so assign and copy
 * take and return IExtendedNumericalSettings. Most members here restate inherited accessors. The
 * new ones are residual and error-norm flags, symmetry and limiting switches, and several of them
 * are marked deprecated.
 */
package de.syvalio.api.interfaces;

public interface IExtendedNumericalSettings extends IExtendedNumericalParameters, INumericalSettings<IExtendedNumericalSettings> {
    @Override
    Boolean getEnaext();

    @Override
    void setEnaext(Boolean enaext);

    @Override
    int getNumThreads();

    @Override
    void setNumThreads(int numThreads);

    @Override
    int getMaxit();

    @Override
    void setMaxit(int maxit);

    @Override
    double getConver();

    @Override
    void setConver(double conver);

    @Override
    int getItstop();

    @Override
    void setItstop(int itstop);

    @Override
    double getUrfDW();

    @Override
    void setUrfDW(double urfDW);

    @Override
    double getUrfTE();

    @Override
    void setUrfTE(double urfTE);

    @Override
    double getUrfFI0();

    @Override
    void setUrfFI0(double urfFI0);

    @Override
    double getUrfFI1();

    @Override
    void setUrfFI1(double urfFI1);

    @Override
    Boolean getUsePivoting();

    @Override
    void setUsePivoting(Boolean usePivoting);

    @Override
    Boolean getRatC2();

    @Override
    void setRatC2(Boolean ratC2);

    @Override
    Boolean getPsizero();

    @Override
    void setPsizero(Boolean psizero);

    /**
     * Deprecated: callers get a compiler warning, but implementers must still provide it.
     */
    @Deprecated
    double getAdjDT();

    @Deprecated
    void setAdjDT(double adjDT);

    Boolean getRelDiffRes();

    void setRelDiffRes(Boolean rdRes);

    Boolean getMaxNorm();

    void setMaxNorm(Boolean mNorm);
    Boolean getMaxErr();

    void setMaxErr(Boolean mErr);

    Boolean getAsymfi();
    void setAsymfi(Boolean asymFI);


    Boolean getSymfiI();
    void setSymfiI(Boolean siFI);

    @Deprecated
    Boolean getSymfiII();
    @Deprecated
    void setSymfiII(Boolean siiFI);

    @Deprecated
    Boolean getSymfiIII();
    @Deprecated
    void setSymfiIII(Boolean siiiFI);

    @Deprecated
    Boolean getIsLinExt();
    @Deprecated
    void setIsLinExt(Boolean linExt);

    Boolean getLimtone();

    void setLimtone(Boolean limTone);



    /**
     * Redeclares the generic assign with SC bound to this type, so the source passed in is always
     * an extended settings object.
     */
    @Override
    void assign(IExtendedNumericalSettings other);

    /**
     * Returns the same extended type, so a copy keeps the accessors for the extended parameters.
     */
    @Override
    IExtendedNumericalSettings copy();
}
