/*
 * Drives a native one-dimensional heat and moisture solver reached through Core1d. The constructor
 * creates a native context and loads the grid, parameters, surface conditions, per-material
 * function tables and sources from CoreData, deleting the context again if any step throws.
 * execute stops any running calculation and submits run to a single daemon thread; run repeatedly
 * lets the listeners fill the boundary buffer, hands it to the native context and steps by the
 * time in slot BC_TIME, reporting each step, until that time is not positive or the thread is
 * interrupted. stop and delete interrupt that thread and wait; delete then frees the context, or
 * leaks it when the wait times out.
 */
package de.syvalio.bio.wufi1d;

import com.jogamp.common.nio.Buffers;

import de.syvalio.core.Core1d;
import de.syvalio.post.wufi1d.RunnableCore;
import de.syvalio.post.wufi1d.SourceData;
import de.syvalio.post.wufi1d.UpdateListener;
import de.syvalio.util.ThreadFactories;

import java.io.PrintStream;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.time.Duration;
import java.util.Collection;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BioCore implements RunnableCore {
    /**
     * Slot indices into the 16-element bc buffer, which listeners fill in getBoundaryConditions
     * and run reads: slot 0 holds the time step, slots 1 to 7 the west side, 8 to 14 the east
     * side, and 15 the pressure.
     */
    public static final int BC_TIME = 0;
    public static final int BC_TETAW = 1;
    public static final int BC_FIW = 2;
    public static final int BC_ALFAW = 3;
    public static final int BC_SDW = 4;
    public static final int BC_RADSW = 5;
    public static final int BC_RADLW = 6;
    public static final int BC_RAINW = 7;
    public static final int BC_TETAE = 8;
    public static final int BC_FIE = 9;
    public static final int BC_ALFAE = 10;
    public static final int BC_SDE = 11;
    public static final int BC_RADSE = 12;
    public static final int BC_RADLE = 13;
    public static final int BC_RAINE = 14;
    public static final int BC_PRESS = 15;
    /**
     * Written into the BC_PRESS slot by the constructor, so that slot has a value even if no
     * listener writes it.
     */
    public static final double AMBIENT_PRESS = 93300;
    /**
     * Passed with ALPHA_RAD_EAST as fixed arguments of wufiSetSurfaceCondition, at the west and
     * east positions respectively.
     */
    public static final double ALFA_RAD_WEST = 6.5;
    public static final double ALPHA_RAD_EAST = 4.5;

    private final static Logger logger = LoggerFactory.getLogger (BioCore.class);
    /**
     * Marks "no native context"; id() throws on it, and the constructor cleanup and delete swap it
     * in with getAndSet so a context is freed at most once.
     */
    private static final int INVALID_ID = -1;

    static {
        Core1d.setNumThreads (1);  // the native core runs single-threaded
    }

    /**
     * Shared across all instances; each new core takes the next value as its internalId, starting
     * at 0.
     */
    private final static AtomicInteger INSTANCE_COUNTER = new AtomicInteger ();
    /**
     * Unique instance id, only used for identification in logging statements.
     */
    private final int internalId = INSTANCE_COUNTER.getAndIncrement ();
    /**
     * The id of the underlying context.
     */
    private final AtomicInteger id = new AtomicInteger (INVALID_ID);
    /**
     * Internal constant for the native functions
     */
    private static final int ITRUE = 1;
    /**
     * Internal constant for the native functions
     */
    private static final int IFALSE = 0;

    /**
     * One value per grid node in direct buffers the native step reads and writes in place; te and
     * fi carry the initial and boundary values in and the step results out, and listeners receive
     * these same buffers.
     */
    private final DoubleBuffer te;
    private final DoubleBuffer fi;
    private final DoubleBuffer w;
    /**
     * Sixteen slots addressed by the BC_ constants; reused for every step, so values a listener
     * does not overwrite carry over from the previous step.
     */
    private final DoubleBuffer bc = Buffers.newDirectDoubleBuffer (16);
    /**
     * One-element output buffers filled by wufiStep and forwarded, read at index 0, in
     * stepPerformed.
     */
    private final IntBuffer it = Buffers.newDirectIntBuffer (1);
    private final DoubleBuffer resfi = Buffers.newDirectDoubleBuffer (1);
    private final DoubleBuffer reste = Buffers.newDirectDoubleBuffer (1);
    private final IntBuffer flag = Buffers.newDirectIntBuffer (1);
    /**
     * Number of grid points, equal to the length of the x array; index nx - 1 is the east boundary
     * node.
     */
    private final int nx;

    /**
     * A concurrent queue, so listeners may be added or removed from other threads while run
     * iterates over them.
     */
    private final Collection<UpdateListener> listeners = new ConcurrentLinkedQueue<> ();
    /**
     * Starts at -1 in run, becomes 0 after the first step and then grows by each step's dt.
     */
    private double currentTime = 0;
    private final PrintStream out;
    /**
     * A single thread, so at most one run of this core executes at a time and later submissions
     * queue behind it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor (ThreadFactories.newNamedDaemonThreadFactory ("Core"));
    /**
     * Read by stopAndAwait from other threads, hence volatile.
     */
    private volatile CompletableFuture<Void> computation;
    /**
     * The thread the core is currently running in, null when not running.
     */
    private volatile Thread computationThread;

    public BioCore (@NotNull final PrintStream out, @NotNull final CoreData data) {
        this.out = out;

        // Sets the default pressure before any listener fills the buffer.
        bc.put (BC_PRESS, AMBIENT_PRESS);
        final var x = data.getX ();
        nx = x.length;
        te = Buffers.newDirectDoubleBuffer (nx);
        fi = Buffers.newDirectDoubleBuffer (nx);
        w = Buffers.newDirectDoubleBuffer (nx);
        try {
            // The id is stored right away so the catch block can delete this context if a later
            // setup call throws.
            final var id = Core1d.wufiCreateContext ();
            this.id.set (id);

            logger.debug ("core {}: created context {}", internalId, id);

            // Passes nx - 1, one less than the number of points in x, together with the whole x
            // array.
            check (out, Core1d.wufiSetGrid (id, nx - 1, x, 0, data.getR0 (), data.getKs (), 0));

            check (out, Core1d.wufiSetParameter (id,
                                                 b2i (data.getCalcTe ()),
                                                 b2i (data.getCalcFi ()),
                                                 b2i (data.getCalcDw ()),
                                                 b2i (data.getHiac ()),
                                                 b2i (data.getConv ()),
                                                 b2i (data.getHiConv ()),
                                                 b2i (data.getUseHeatOfEvap ()),
                                                 b2i (data.getUseHeatOfFusion ()),
                                                 b2i (data.getUseATSC ()),
                                                 data.getATSCSteps (),
                                                 data.getATSCStage ()
            ));

            check (out, Core1d.wufiSetSurfaceCondition (
                    id,
                    data.getPress (),
                    data.getAlfaW (),
                    data.getSdW (),
                    data.getRabsW (),
                    data.getRemisW (),
                    data.getRainW (),
                    ALFA_RAD_WEST,
                    b2i (data.getUseT4W ()),
                    data.getAlfaE (),
                    data.getSdE (),
                    data.getRabsE (),
                    data.getRemisE (),
                    data.getRainE (),
                    ALPHA_RAD_EAST,
                    b2i (data.getUseT4E ())
            ));

            // Materials are numbered from 1 on the native side, so index i is sent as i + 1; each
            // material gets seven function tables, each under its own code.
            for (int i = 0; i < data.getNks (); i++) {
                check (out, Core1d.wufiSetMaterial (id, i + 1, data.getRho (i), data.getPor (i), data.getCap (i), b2i (data.getNoFi (i))));

                final var mstg = data.getMstg (i);
                final var mstgLength = mstg[0].length;
                // Each table comes as two rows; row 0 must exist and its length is used as the
                // count for both rows. An empty table is sent with offset -1 instead of 0.
                final var mstgOffset = mstgLength == 0 ? -1 : 0;
                check (out, Core1d.wufiSetMaterialFunction (id, i + 1, 0x1, 0, mstgLength, mstg[0], mstgOffset, mstg[1], mstgOffset));
                final var mu = data.getMu (i);
                final var muLength = mu[0].length;
                final var muOffset = muLength == 0 ? -1 : 0;
                check (out, Core1d.wufiSetMaterialFunction (id, i + 1, 0x6, 0, muLength, mu[0], muOffset, mu[1], muOffset));

                final var lamW = data.getLamW (i);
                final var lamWLength = lamW[0].length;
                final var lamWOffset = lamWLength == 0 ? -1 : 0;
                check (out, Core1d.wufiSetMaterialFunction (id, i + 1, 0x4, 0, lamWLength, lamW[0], lamWOffset, lamW[1], lamWOffset));
                final var lamT = data.getLamT (i);
                final var lamTLength = lamT[0].length;
                final var lamTOffset = lamTLength == 0 ? -1 : 0;
                check (out, Core1d.wufiSetMaterialFunction (id, i + 1, 0x5, 0, lamTLength, lamT[0], lamTOffset, lamT[1], lamTOffset));

                final var fks = data.getFKS (i);
                final var fksLength = fks[0].length;
                final var fksOffset = fksLength == 0 ? -1 : 0;
                check (out, Core1d.wufiSetMaterialFunction (id, i + 1, 0x2, 0, fksLength, fks[0], fksOffset, fks[1], fksOffset));
                final var fkr = data.getFKR (i);
                final var fkrLength = fkr[0].length;
                final var fkrOffset = fkrLength == 0 ? -1 : 0;
                check (out, Core1d.wufiSetMaterialFunction (id, i + 1, 0x3, 0, fkrLength, fkr[0], fkrOffset, fkr[1], fkrOffset));

                final var ent = data.getEnt (i);
                final var entLength = ent[0].length;
                final var entOffset = entLength == 0 ? -1 : 0;
                check (out, Core1d.wufiSetMaterialFunction (id, i + 1, 0x7, 0, entLength, ent[0], entOffset, ent[1], entOffset));
            }

            // Null sources are skipped, but the index i is kept, so native source numbers follow
            // the positions in the data, gaps included.
            final var mx = data.getNSources ();
            for (int i = 0; i < mx; i++) {
                final SourceData source = data.getSource (i);
                if (source != null) {
                    // The value is wrapped in a one-element heap buffer and rewound so the native
                    // call reads it from position 0.
                    final DoubleBuffer valueBuffer = DoubleBuffer.allocate (1);
                    valueBuffer.put (source.getValue ());
                    valueBuffer.rewind ();
                    Core1d.wufiSetSource (id, i, source.getModel (), source.getType (), source.getBid (), source.getXpos (),
                                          source.getWidth (), valueBuffer);
                }
            }
        } catch (final Throwable e) {
            // On any failure the error is logged, a context created so far is deleted, and the
            // same throwable is rethrown, so no half-built core is returned.
            final var msg = "core " + internalId + ": " + e.getMessage ();
            logger.error (msg, e);
            final int cid = this.id.getAndSet (INVALID_ID);
            if (cid > -1) {
                check (out, Core1d.wufiDeleteContext (cid));
            }
            throw e;
        }
    }

    /**
     * Fills every grid node with the same temperature and humidity.
     */
    public void setInitialConditions (final double initialTe, final double initialFi) {
        for (int i = 0; i < nx; i++) {
            te.put (i, initialTe);
            fi.put (i, initialFi);
        }
    }

    /**
     * Overwrites only the first and last nodes, leaving the interior as it was.
     */
    public void setTransientBoundaryConditions (final double leftTe, final double leftFi, final double rightTe,
                                                final double rightFi) {
        te.put (0, leftTe);
        te.put (nx - 1, rightTe);
        fi.put (0, leftFi);
        fi.put (nx - 1, rightFi);
    }

    public void setTransientBoundaryConditions (final double press, final double alfaW, final double sdW, final double radsW,
                                                final double radlW, final double rainW, final double alfaE, final double sdE,
                                                final double radsE, final double radlE, final double rainE) {
        // Takes the boundary temperatures and humidities from the current first and last nodes of
        // te and fi rather than from parameters.
        check (out, Core1d.wufiTransBound (id (), alfaW, sdW, te.get (0), fi.get (0), radsW, radlW, rainW, alfaE, sdE,
                                           te.get (nx - 1), fi.get (nx - 1), radsE, radlE, rainE, press));
    }

    public void setTransientBoundaryConditions (final double press, final double tetaW, final double fiW, final double alfaW,
                                                final double sdW, final double radsW, final double radlW, final double rainW,
                                                final double tetaE, final double fiE, final double alfaE, final double sdE,
                                                final double radsE, final double radlE, final double raineE) {
        check (out, Core1d.wufiTransBound (id (), alfaW, sdW, tetaW, fiW, radsW, radlW, rainW, alfaE, sdE, tetaE, fiE, radsE, radlE,
                                           raineE, press));
    }

    @Override
    public void run () {
        // Recorded so stopAndAwait can interrupt this thread.
        computationThread = Thread.currentThread ();

        try {
            final var startTime = System.currentTimeMillis ();

            logger.debug ("core {}: starting", internalId);

            currentTime = -1;
            doOnCalcStarted ();

            // Every listener writes into the same buffer in turn, so a later listener overwrites
            // slots set by an earlier one.
            doGetBoundaryConditions (bc);
            double dt;
            // A listener ends the calculation by writing a time step of zero or less into slot
            // BC_TIME.
            while ((dt = bc.get (BC_TIME)) > 0) {
                if (Thread.currentThread ().isInterrupted ()) {
                    break;
                }

                check (out, Core1d.wufiTransBound (id (), bc.get (BC_ALFAW), bc.get (BC_SDW), bc.get (BC_TETAW), bc.get (BC_FIW),
                                                   bc.get (BC_RADSW), bc.get (BC_RADLW), bc.get (BC_RAINW), bc.get (BC_ALFAE),
                                                   bc.get (BC_SDE), bc.get (BC_TETAE), bc.get (BC_FIE),
                                                   bc.get (BC_RADSE), bc.get (BC_RADLE), bc.get (BC_RAINE), bc.get (BC_PRESS)));

                // Only the temperature boundary nodes are taken from the buffer; fi is left as the
                // previous step produced it.
                te.put (0, bc.get (BC_TETAW));
                te.put (nx - 1, bc.get (BC_TETAE));

                doOnStepInitiated ();

                // The callback writes 1 into array[0] while this thread is interrupted and 0
                // otherwise, giving the native step a way to notice cancellation.
                if (!Thread.currentThread ().isInterrupted ()) {
                    // the callback reports an interruption of this thread to the native step
                    check (out, Core1d.wufiStep (id (), dt, nx, te, fi, w, it, resfi, reste, flag,
                                     (index, array) -> array[0] = b2i (Thread.currentThread ().isInterrupted ())));
                    // With dt = 3600 the listeners see 0 after the first step, 3600 after the
                    // second and 7200 after the third.
                    if (currentTime > -1) {
                        currentTime += dt;
                    } else {
                        currentTime = 0;
                    }

                    doOnStepPerformed ();
                }
                // Boundary conditions are not fetched after an interruption; the loop then comes
                // back with the old positive dt and leaves through the interrupt check at its top.
                if (!Thread.currentThread ().isInterrupted ()) {
                    // here as well; make sure we can safely cancel first
                    doGetBoundaryConditions (bc);
                }
            }
            // After a normal exit the flag is dt != 0: a negative final time step reports true, a
            // time step of exactly 0 reports false.
            if (!Thread.currentThread ().isInterrupted ()) {
                final var runTime = System.currentTimeMillis () - startTime;
                logger.debug ("core {}: finished in {}", internalId, Duration.ofMillis (runTime));

                doOnCalcFinished (dt != 0);
            } else {
                logger.debug ("core {}: thread was interrupted", internalId);

                // An interrupted run is reported as finished with true.
                doOnCalcFinished (true);
            }
        } catch (final Exception e) {
            final var msg = "core " + internalId + ": " + e.getMessage ();
            logger.error (msg, e);
        } finally {
            // Cleared in every case so stopAndAwait does not interrupt a thread that has moved on
            // to other work.
            computationThread = null;
        }
    }

    /**
     * @param duration the maximum amount of time to wait
     * @return true when this instance is safely stopped.
     */
    private boolean stopAndAwait (Duration duration) {
        // Local copy, so a concurrent execute replacing the field does not change which future is
        // awaited.
        final var computation = this.computation;
        // Returns true at once when nothing was ever submitted or the last run is already done.
        if (computation != null && !computation.isDone ()) {
            logger.debug ("core {}: canceling", internalId);

            final var computationThread = this.computationThread; // local copy, the field may be cleared meanwhile
            if (computationThread != null) {
                computationThread.interrupt ();
            }

            try {
                computation.get (duration.toMillis (), TimeUnit.MILLISECONDS);
                logger.debug ("core {}: canceled", internalId);
                return true;
            } catch (CancellationException | ExecutionException e) {
                logger.debug ("core {}: canceled", internalId);
                return true;
            } catch (TimeoutException e) {
                logger.error ("core {}: native code did not exit within {}", internalId, duration);
                return false;
            } catch (InterruptedException e) {
                // Restores the interrupt flag that the wait consumed, so the caller can still see
                // it.
                Thread.currentThread ().interrupt ();
                logger.error ("core {}: interrupted while waiting for native exit", internalId);
                return false;
            }
        }
        return true;
    }

    /**
     * Stops the currently running calculation if any.
     * <p>
     * This method should be fast, if there is no calculation running.
     * If there is one calculation active, an interrupt call and a wait of up to five seconds will be done.
     * If the calculation is not finished after that, an error will be logged.
     *
     * @see #delete()
     */
    @Override
    public void stop () {
        // The result is ignored; a timeout here has only been logged.
        stopAndAwait (Duration.ofSeconds (5));
    }

    @Override
    public void execute () {
        // Any previous run is interrupted and awaited first; if it does not end in time, the new
        // task simply queues behind it on the single thread.
        stop ();

        try {
            computation = CompletableFuture.runAsync (this, executor);
            logger.debug ("core {}: submitted", internalId);
        } catch (RejectedExecutionException e) {
            logger.debug ("core {}: executor rejected a new task: {}", internalId, e.getMessage ());
        }
    }

    /**
     * The live buffers are passed, not copies, so listeners must read them during the callback,
     * before the next step changes them.
     */
    private void doOnStepPerformed () {
        for (final var l : listeners) {
            l.stepPerformed (currentTime, te, fi, w, it.get (0), resfi.get (0), reste.get (0), flag.get (0));
        }
    }

    private void doOnStepInitiated () {
        for (final var l : listeners) {
            l.stepInitiated (currentTime, te, fi);
        }
    }

    private void doOnCalcStarted () {
        for (final var l : listeners) {
            l.calcStarted ();
        }
    }

    private void doOnCalcFinished (final boolean success) {
        for (final var l : listeners) {
            l.calcFinished (success);
        }
    }

    /**
     * All listeners share the one buffer; the final content is what run uses for the next step.
     */
    private void doGetBoundaryConditions (final DoubleBuffer buffer) {
        for (final var l : listeners) {
            l.getBoundaryConditions (buffer);
        }
    }

    @Override
    public void addUpdateListener (final @NotNull UpdateListener l) {
        listeners.add (l);
    }

    @Override
    public void removeUpdateListener (final @NotNull UpdateListener l) {
        listeners.remove (l);
    }

    @Override
    public void removeUpdateListeners () {
        listeners.clear ();
    }

    /**
     * Throws IllegalStateException once the context is gone; inside run this ends the calculation
     * through the logged catch.
     */
    private int id () {
        final var id = this.id.get ();
        if (id == INVALID_ID) {
            throw new IllegalStateException ("core " + internalId + " got closed while executing");
        }
        return id;
    }

    /**
     * Deletes the underlying context.
     *
     * @see #stop()
     */
    @Override
    public void delete () {
        // If the run does not stop within ten seconds the context is deliberately left allocated
        // and only marked invalid, so the still-running native code keeps its memory; the executor
        // is not shut down on this path.
        if (!stopAndAwait (Duration.ofSeconds (10))) {
            // leaking
            logger.error ("core {}: LEAKING native context to avoid crash!", internalId);
            id.set (INVALID_ID);
            return;
        }
        // getAndSet makes repeated delete calls free the context only once.
        final int cid = id.getAndSet (INVALID_ID);
        if (cid > -1) {
            check (out, Core1d.wufiDeleteContext (cid));

            logger.debug ("core {}: deleted context {}", internalId, cid);
        }

        // Interrupts the worker thread and makes every later execute be rejected.
        executor.shutdownNow ();
    }

    /**
     * Forwards to the native context of this core and throws IllegalStateException after delete.
     */
    public int soriso (final int mnr, final double vlf, final DoubleBuffer water, final DoubleBuffer func) {
        return Core1d.wufiSoriso (id (), mnr, vlf, water, func);
    }

    /**
     * Maps a boolean to the 1 or 0 the native functions expect.
     */
    private static int b2i (final boolean b) {
        return b ? ITRUE : IFALSE;
    }

    /**
     * Never throws: a nonzero code only writes "ERROR: " and a message to out, so the caller
     * continues. For example, -20 writes "ERROR: Diverged", and an unlisted code such as 5 writes
     * "ERROR: Code 5".
     */
    private static void check (final PrintStream out, final int errcode) {
        if (errcode != 0) {
            out.append ("ERROR: ");
            switch (errcode) {
                case -1:
                    out.append ("No such instance\n");
                    break;
                case -2:
                    out.append ("No such material\n");
                    break;
                case -3:
                    out.append ("No such function\n");
                    break;
                case -4:
                    out.append ("No material callback\n");
                    break;
                case -5:
                    out.append ("No material function callback\n");
                    break;
                case -6:
                    out.append ("Index Error\n");
                    break;
                case -7:
                    out.append ("Incomplete\n");
                    break;
                case -8:
                    out.append ("No such type\n");
                    break;
                case -9:
                    out.append ("No such source\n");
                    break;
                case -10:
                    out.append ("Invalid interpolation mode\n");
                    break;
                case -12:
                    out.append ("Not enough entries\n");
                    break;
                case -13:
                    out.append ("Already defined\n");
                    break;
                case -20:
                    out.append ("Diverged\n");
                    break;
                case -31:
                    out.append ("Function not found in DLL\n");
                    break;
                case -66:
                    out.append ("Could not free memory\n");
                    break;
                default:
                    out.append ("Code ").append (String.valueOf (errcode)).append ("\n");
            }
        }
    }
}
