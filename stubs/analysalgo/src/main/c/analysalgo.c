/*
 * Stand-in for the native analysis library AnalysAlgo that 006_Model loads through
 * Algorithms.CppInterface (JNI). It does the work its callers need with plain methods:
 *  - RunSpotLocalization places the grid of spot centres of a two-channel image within the
 *    array design it is given (blocks of spots), from the summed intensity profiles;
 *  - RunSpotQuantification measures every spot's foreground and background in both channels,
 *    the ratios and the quality characteristics the callers read;
 *  - Get/SetNERegistryValue read and write an integer in ~/.analysalgo-registry.
 * Progress goes back through CppInterface.callback(int); a return of 1 stops the run.
 */
#include <jni.h>
#include <float.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define V_BLOCKY 0
#define V_BLOCKX 1
#define V_SPOTY 2
#define V_SPOTX 3
#define V_RR 4
#define V_BETA 5
#define V_SDRR 6
#define V_DFRR 7
#define V_RS 8
#define V_SDRS 9
#define V_MANUAL 11
#define V_DETERMINATION 21
#define V_DURBINWATSON 22
#define V_CONTAMINATION 23
#define V_DIAMETER 24
#define V_GSYMMETRY 25
#define V_ISYMMETRY 26
#define V_CVRATIOS 27
#define V_RBACKGROUND 28
#define V_ABACKGROUND 29
#define V_SCY3 30

#define FLAG_SATURATED 1
#define FLAG_OUTLIER 2
#define FLAG_SPOT 4
#define FLAG_BACK 8

/* ---------------------------------------------------------------- progress */

typedef struct {
    JNIEnv *env;
    jobject self;
    jmethodID callback;
} Progress;

static int report(Progress *p, int value)
{
    if (p->callback == NULL)
        return 0;
    return (*p->env)->CallIntMethod(p->env, p->self, p->callback, (jint)value) == 1;
}

static jbyteArray message(JNIEnv *env, const char *text)
{
    jsize n = (jsize)strlen(text);
    jbyteArray a = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, a, 0, n, (const jbyte *)text);
    return a;
}

/* ------------------------------------------------------------ localization */

static double pixel_sum(const jint *sig, int i)
{
    unsigned int v = (unsigned int)sig[i];
    return (double)(v & 0xffff) + (double)(v >> 16);
}

static void smooth(double *p, int n, int radius)
{
    double *t = malloc(sizeof(double) * n);
    for (int i = 0; i < n; i++) {
        double s = 0;
        int c = 0;
        for (int k = i - radius; k <= i + radius; k++)
            if (k >= 0 && k < n) { s += p[k]; c++; }
        t[i] = s / c;
    }
    memcpy(p, t, sizeof(double) * n);
    free(t);
}

static int cmp_double(const void *a, const void *b)
{
    double x = *(const double *)a, y = *(const double *)b;
    return x < y ? -1 : x > y;
}

/*
 * Finds count peak positions in profile p[from..to): the strongest local maxima standing out of
 * the background, at least minGap apart. Returns 1 when count such peaks exist, else spreads the
 * positions evenly over the bright part of the range and returns 0.
 */
static int find_peaks(const double *p, int from, int to, int count, double *pos)
{
    int n = to - from;
    if (n < 3 || count <= 0)
        return 0;
    double *s = malloc(sizeof(double) * n);
    memcpy(s, p + from, sizeof(double) * n);
    double *sorted = malloc(sizeof(double) * n);
    memcpy(sorted, s, sizeof(double) * n);
    qsort(sorted, n, sizeof(double), cmp_double);
    double base = sorted[n / 4], top = sorted[n - 1 - n / 50];
    free(sorted);
    double level = base + 0.25 * (top - base);
    /* the bright range */
    int first = 0, last = n - 1;
    while (first < n && s[first] < level) first++;
    while (last > first && s[last] < level) last--;
    double minGap = (last - first + 1) / (double)(count + 1) * 0.6;
    if (minGap < 1) minGap = 1;
    int *cand = malloc(sizeof(int) * n);
    int nc = 0;
    for (int i = 1; i < n - 1; i++)
        if (s[i] > level && s[i] >= s[i - 1] && s[i] > s[i + 1])
            cand[nc++] = i;
    /* keep the strongest candidates that are far enough from those already kept */
    int *kept = malloc(sizeof(int) * (count + 1));
    int nk = 0;
    char *used = calloc(nc > 0 ? nc : 1, 1);
    while (nk < count) {
        int best = -1;
        for (int k = 0; k < nc; k++) {
            if (used[k]) continue;
            int ok = 1;
            for (int j = 0; j < nk; j++)
                if (fabs((double)(cand[k] - kept[j])) < minGap) { ok = 0; break; }
            if (!ok) { used[k] = 1; continue; }
            if (best < 0 || s[cand[k]] > s[cand[best]]) best = k;
        }
        if (best < 0) break;
        used[best] = 1;
        kept[nk++] = cand[best];
    }
    int found = nk == count;
    if (found) {
        /* sort and refine each peak to the intensity centroid of its neighbourhood */
        for (int i = 1; i < nk; i++)
            for (int j = i; j > 0 && kept[j - 1] > kept[j]; j--) {
                int t = kept[j]; kept[j] = kept[j - 1]; kept[j - 1] = t;
            }
        int half = (int)(minGap / 2);
        for (int i = 0; i < count; i++) {
            double w = 0, m = 0;
            for (int k = kept[i] - half; k <= kept[i] + half; k++)
                if (k >= 0 && k < n && s[k] > base) { w += s[k] - base; m += (s[k] - base) * k; }
            pos[i] = from + (w > 0 ? m / w : kept[i]);
        }
    } else {
        double step = (last - first + 1) / (double)count;
        for (int i = 0; i < count; i++)
            pos[i] = from + first + (i + 0.5) * step;
    }
    free(kept); free(used); free(cand); free(s);
    return found;
}

/* boundaries of count cells around their centres: count+1 values */
static void boundaries(const double *centre, int count, double *line)
{
    for (int k = 1; k < count; k++)
        line[k] = 0.5 * (centre[k - 1] + centre[k]);
    double pitch = count > 1 ? (centre[count - 1] - centre[0]) / (count - 1) : 10;
    line[0] = centre[0] - pitch / 2;
    line[count] = centre[count - 1] + pitch / 2;
}

typedef struct {
    int W, H;
    const jint *sig;
    int blocksX, blocksY, spotsX, spotsY;
    jfloat *gridX, *gridY;
    jint *blockX, *blockY;
    jint *flags;
} Grid;

static double clampd(double v, double lo, double hi) { return v < lo ? lo : (v > hi ? hi : v); }

/* main grid index helpers (SpotLocalizationPanel.initGridDimensions) */
static int gx(Grid *g, int r, int c, int k) { return r * g->blocksX * (g->spotsX + 1) + c * (g->spotsX + 1) + k; }
static int gy(Grid *g, int r, int c, int k) { return r * g->blocksX * (g->spotsY + 1) + c * (g->spotsY + 1) + k; }
static int sub(Grid *g) { return (g->spotsY + 1) * (g->spotsX + 1); }
/* vertical line col of cell row h / horizontal line row of cell column q */
static int bx(Grid *g, int r, int c, int col, int h) { return r * g->blocksX * sub(g) + c * sub(g) + col * (g->spotsY + 1) + h; }
static int by(Grid *g, int r, int c, int row, int q) { return r * g->blocksX * sub(g) + c * sub(g) + row * (g->spotsX + 1) + q; }

/* column (axis 0) or row (axis 1) profile of the rectangle */
static double *profile(Grid *g, int axis, int x0, int x1, int y0, int y1)
{
    int n = axis == 0 ? g->W : g->H;
    double *p = calloc(n, sizeof(double));
    x0 = (int)clampd(x0, 0, g->W); x1 = (int)clampd(x1, 0, g->W);
    y0 = (int)clampd(y0, 0, g->H); y1 = (int)clampd(y1, 0, g->H);
    for (int y = y0; y < y1; y++)
        for (int x = x0; x < x1; x++)
            p[axis == 0 ? x : y] += pixel_sum(g->sig, y * g->W + x);
    return p;
}

/* groups n = blocks*spots sorted centres into blocks of spots */
static void place_blocks_global(Grid *g)
{
    int nx = g->blocksX * g->spotsX, ny = g->blocksY * g->spotsY;
    double *cx = malloc(sizeof(double) * nx), *cy = malloc(sizeof(double) * ny);
    double *px = profile(g, 0, 0, g->W, 0, g->H), *py = profile(g, 1, 0, g->W, 0, g->H);
    smooth(px, g->W, 1);
    smooth(py, g->H, 1);
    int okx = find_peaks(px, 0, g->W, nx, cx);
    int oky = find_peaks(py, 0, g->H, ny, cy);
    double *line = malloc(sizeof(double) * (g->spotsX + g->spotsY + 2));
    for (int r = 0; r < g->blocksY; r++)
        for (int c = 0; c < g->blocksX; c++) {
            boundaries(cx + c * g->spotsX, g->spotsX, line);
            for (int k = 0; k <= g->spotsX; k++)
                g->gridX[gx(g, r, c, k)] = (jfloat)clampd(line[k], 1, g->W - 1);
            boundaries(cy + r * g->spotsY, g->spotsY, line);
            for (int k = 0; k <= g->spotsY; k++)
                g->gridY[gy(g, r, c, k)] = (jfloat)clampd(line[k], 1, g->H - 1);
            g->flags[(r * g->blocksX + c) * 6 + 0] = !okx;
            g->flags[(r * g->blocksX + c) * 6 + 1] = !oky;
        }
    free(line); free(px); free(py); free(cx); free(cy);
}

/* re-places the spots of every block inside the block's current extent */
static void place_blocks_local(Grid *g)
{
    double *c = malloc(sizeof(double) * (g->spotsX + g->spotsY + 2));
    double *line = malloc(sizeof(double) * (g->spotsX + g->spotsY + 2));
    for (int r = 0; r < g->blocksY; r++)
        for (int b = 0; b < g->blocksX; b++) {
            int x0 = (int)g->gridX[gx(g, r, b, 0)], x1 = (int)ceil(g->gridX[gx(g, r, b, g->spotsX)]);
            int y0 = (int)g->gridY[gy(g, r, b, 0)], y1 = (int)ceil(g->gridY[gy(g, r, b, g->spotsY)]);
            int mx = (x1 - x0) / (2 * g->spotsX) + 1, my = (y1 - y0) / (2 * g->spotsY) + 1;
            x0 = (int)clampd(x0 - mx, 0, g->W); x1 = (int)clampd(x1 + mx, 0, g->W);
            y0 = (int)clampd(y0 - my, 0, g->H); y1 = (int)clampd(y1 + my, 0, g->H);
            double *px = profile(g, 0, x0, x1, y0, y1), *py = profile(g, 1, x0, x1, y0, y1);
            smooth(px, g->W, 1);
            smooth(py, g->H, 1);
            int okx = find_peaks(px, x0, x1, g->spotsX, c);
            boundaries(c, g->spotsX, line);
            if (okx)
                for (int k = 0; k <= g->spotsX; k++)
                    g->gridX[gx(g, r, b, k)] = (jfloat)clampd(line[k], 1, g->W - 1);
            int oky = find_peaks(py, y0, y1, g->spotsY, c);
            boundaries(c, g->spotsY, line);
            if (oky)
                for (int k = 0; k <= g->spotsY; k++)
                    g->gridY[gy(g, r, b, k)] = (jfloat)clampd(line[k], 1, g->H - 1);
            g->flags[(r * g->blocksX + b) * 6 + 2] = !okx;
            g->flags[(r * g->blocksX + b) * 6 + 3] = !oky;
            free(px); free(py);
        }
    free(c); free(line);
}

/* the adjusted grid starts on the main grid */
static void copy_main_to_adjusted(Grid *g)
{
    for (int r = 0; r < g->blocksY; r++)
        for (int c = 0; c < g->blocksX; c++) {
            for (int col = 0; col <= g->spotsX; col++)
                for (int h = 0; h <= g->spotsY; h++)
                    g->blockX[bx(g, r, c, col, h)] = (jint)lround(g->gridX[gx(g, r, c, col)]);
            for (int row = 0; row <= g->spotsY; row++)
                for (int q = 0; q <= g->spotsX; q++)
                    g->blockY[by(g, r, c, row, q)] = (jint)lround(g->gridY[gy(g, r, c, row)]);
        }
}

/* moves every inner adjusted line within +-range of its cell to the darkest position */
static void refine_lines(Grid *g, double range)
{
    for (int r = 0; r < g->blocksY; r++)
        for (int c = 0; c < g->blocksX; c++) {
            for (int h = 0; h < g->spotsY; h++) {
                int ya = g->blockY[by(g, r, c, h, 0)], yb = g->blockY[by(g, r, c, h + 1, 0)];
                for (int col = 1; col < g->spotsX; col++) {
                    int i = bx(g, r, c, col, h);
                    int left = g->blockX[bx(g, r, c, col - 1, h)], right = g->blockX[bx(g, r, c, col + 1, h)];
                    int reach = (int)(range * (right - left) / 2);
                    int best = g->blockX[i];
                    double bestSum = -1;
                    for (int x = g->blockX[i] - reach; x <= g->blockX[i] + reach; x++) {
                        if (x <= left || x >= right || x < 0 || x >= g->W) continue;
                        double s = 0;
                        for (int y = ya; y < yb && y < g->H; y++)
                            if (y >= 0) s += pixel_sum(g->sig, y * g->W + x);
                        if (bestSum < 0 || s < bestSum) { bestSum = s; best = x; }
                    }
                    g->blockX[i] = best;
                }
            }
            for (int q = 0; q < g->spotsX; q++) {
                int xa = g->blockX[bx(g, r, c, q, 0)], xb = g->blockX[bx(g, r, c, q + 1, 0)];
                for (int row = 1; row < g->spotsY; row++) {
                    int i = by(g, r, c, row, q);
                    int top = g->blockY[by(g, r, c, row - 1, q)], bottom = g->blockY[by(g, r, c, row + 1, q)];
                    int reach = (int)(range * (bottom - top) / 2);
                    int best = g->blockY[i];
                    double bestSum = -1;
                    for (int y = g->blockY[i] - reach; y <= g->blockY[i] + reach; y++) {
                        if (y <= top || y >= bottom || y < 0 || y >= g->H) continue;
                        double s = 0;
                        for (int x = xa; x < xb && x < g->W; x++)
                            if (x >= 0) s += pixel_sum(g->sig, y * g->W + x);
                        if (bestSum < 0 || s < bestSum) { bestSum = s; best = y; }
                    }
                    g->blockY[i] = best;
                }
            }
        }
}

/*
 * Argument order as SpotLocalizationPanel.computeLocalization passes it: packed signals (first channel low 16 bits),
 * saturation flags, channel count, width, height, six flags per block (out), main grid lines
 * gridX/gridY and adjusted lines blockX/blockY (in/out), subarrays, blocks and spots in X and Y,
 * the mode (0 whole grid, 1 within blocks, 2 refine lines) and the localization options.
 */
JNIEXPORT jbyteArray JNICALL Java_Algorithms_CppInterface_RunSpotLocalization(
    JNIEnv *env, jobject self, jintArray signals, jshortArray saturation, jint channels,
    jint width, jint height, jintArray gridFlags, jfloatArray gridX, jfloatArray gridY,
    jintArray blockX, jintArray blockY, jint subArraysX, jint subArraysY, jint blocksX,
    jint blocksY, jint spotsX, jint spotsY, jint mode, jfloatArray settings)
{
    Progress p = {env, self, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), "callback", "(I)I")};
    if (blocksX < 1 || blocksY < 1 || spotsX < 1 || spotsY < 1 || subArraysX < 1 || subArraysY < 1)
        return message(env, "Array design without blocks or spots.");
    if (width < 2 * blocksX * spotsX || height < 2 * blocksY * spotsY)
        return message(env, "Image too small for the array design.");
    if ((*env)->GetArrayLength(env, signals) < width * height)
        return message(env, "Image data does not match its size.");
    if ((*env)->GetArrayLength(env, gridX) < blocksY * blocksX * (spotsX + 1)
        || (*env)->GetArrayLength(env, blockX) < blocksY * blocksX * (spotsX + 1) * (spotsY + 1))
        return message(env, "Grid arrays do not match the array design.");
    Grid g;
    g.W = width; g.H = height;
    g.blocksX = blocksX; g.blocksY = blocksY; g.spotsX = spotsX; g.spotsY = spotsY;
    g.sig = (*env)->GetIntArrayElements(env, signals, NULL);
    g.gridX = (*env)->GetFloatArrayElements(env, gridX, NULL);
    g.gridY = (*env)->GetFloatArrayElements(env, gridY, NULL);
    g.blockX = (*env)->GetIntArrayElements(env, blockX, NULL);
    g.blockY = (*env)->GetIntArrayElements(env, blockY, NULL);
    g.flags = (*env)->GetIntArrayElements(env, gridFlags, NULL);
    jfloat *set = (*env)->GetFloatArrayElements(env, settings, NULL);
    double range = (*env)->GetArrayLength(env, settings) > 4 ? set[4] : 0.3;
    (void)channels; (void)saturation;
    int stop = report(&p, 1);
    if (!stop && mode == 0) place_blocks_global(&g);
    if (!stop) stop = report(&p, 2);
    if (!stop && mode <= 1) place_blocks_local(&g);
    if (!stop) stop = report(&p, 3);
    if (!stop && mode <= 1) copy_main_to_adjusted(&g);
    if (!stop) stop = report(&p, 4);
    if (!stop) refine_lines(&g, range);
    if (!stop) report(&p, 5);
    (*env)->ReleaseFloatArrayElements(env, settings, set, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, signals, (jint *)g.sig, JNI_ABORT);
    (*env)->ReleaseFloatArrayElements(env, gridX, g.gridX, 0);
    (*env)->ReleaseFloatArrayElements(env, gridY, g.gridY, 0);
    (*env)->ReleaseIntArrayElements(env, blockX, g.blockX, 0);
    (*env)->ReleaseIntArrayElements(env, blockY, g.blockY, 0);
    (*env)->ReleaseIntArrayElements(env, gridFlags, g.flags, 0);
    return NULL;
}

/* ---------------------------------------------------------- quantification */

typedef struct { double n, s, ss; } Stat;
static void add(Stat *t, double v) { t->n++; t->s += v; t->ss += v * v; }
static double mean(const Stat *t) { return t->n > 0 ? t->s / t->n : 0; }
static double sd(const Stat *t)
{
    return t->n > 1 ? sqrt(fmax(0, (t->ss - t->s * t->s / t->n) / (t->n - 1))) : 0;
}


/*
 * Argument order as SpotQuantificationPanel.computeResults passes it: packed pixels, pixel flags (in/out), channel
 * count, width, height, main and adjusted grid, blocks and spots in X and Y, results (out,
 * valuesPerSpot floats per spot), per-block channel shift (out), localization and quantification
 * options.
 */
JNIEXPORT jbyteArray JNICALL Java_Algorithms_CppInterface_RunSpotQuantification(
    JNIEnv *env, jobject self, jintArray pixelArray, jshortArray flagArray, jint channels,
    jint width, jint height, jfloatArray gridX, jfloatArray gridY, jintArray blockXArray,
    jintArray blockYArray, jint blockCols, jint blockRows, jint spotCols, jint spotRows,
    jfloatArray resultArray, jfloatArray shiftArray, jfloatArray gridInfo, jfloatArray optionArray)
{
    Progress p = {env, self, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), "callback", "(I)I")};
    (void)gridX; (void)gridY; (void)gridInfo;
    int nSpots = blockCols * blockRows * spotCols * spotRows;
    if (nSpots <= 0)
        return message(env, "Array design without blocks or spots.");
    if (channels < 2)
        return message(env, "Quantification needs two channels.");
    int per = (*env)->GetArrayLength(env, resultArray) / nSpots;
    if (per < V_SCY3 + 12)
        return message(env, "Results buffer too small.");
    int sub = (spotRows + 1) * (spotCols + 1);
    if ((*env)->GetArrayLength(env, blockXArray) < blockRows * blockCols * sub)
        return message(env, "Grid does not match the array design.");
    jint *pix = (*env)->GetIntArrayElements(env, pixelArray, NULL);
    jshort *flags = (*env)->GetShortArrayElements(env, flagArray, NULL);
    jint *bxa = (*env)->GetIntArrayElements(env, blockXArray, NULL);
    jint *bya = (*env)->GetIntArrayElements(env, blockYArray, NULL);
    jfloat *res = (*env)->GetFloatArrayElements(env, resultArray, NULL);
    jfloat *shift = (*env)->GetFloatArrayElements(env, shiftArray, NULL);
    jfloat *opt = (*env)->GetFloatArrayElements(env, optionArray, NULL);
    int nopt = (*env)->GetArrayLength(env, optionArray);
    int searchShift = nopt > 0 && opt[0] != 0;
    double shiftRange = nopt > 2 ? opt[2] : 2;
    double outlierSides = nopt > 5 && opt[5] > 0 ? opt[5] : 0.1;
    double outlierK = 2.0 + 1.0 / outlierSides; /* residual limit in standard deviations */
    int cap = width * height;
    int *sx = malloc(sizeof(int) * cap), *sy = malloc(sizeof(int) * cap);
    double *c3 = malloc(sizeof(double) * cap), *c5 = malloc(sizeof(double) * cap);
    int *order = malloc(sizeof(int) * cap);
    int stop = 0;

    for (int br = 0; br < blockRows && !stop; br++)
        for (int bc = 0; bc < blockCols && !stop; bc++) {
            double shiftX = 0, shiftY = 0, shiftW = 0;
            for (int sr = 0; sr < spotRows; sr++)
                for (int sc = 0; sc < spotCols; sc++) {
                    int base = br * blockCols * sub + bc * sub;
                    int x1 = bxa[base + sc * (spotRows + 1) + sr], x2 = bxa[base + (sc + 1) * (spotRows + 1) + sr];
                    int y1 = bya[base + sr * (spotCols + 1) + sc], y2 = bya[base + (sr + 1) * (spotCols + 1) + sc];
                    if (x1 < 0) x1 = 0;
                    if (y1 < 0) y1 = 0;
                    if (x2 > width) x2 = width;
                    if (y2 > height) y2 = height;
                    float *v = res + (long)(((br * blockCols + bc) * spotRows + sr) * spotCols + sc) * per;
                    for (int k = 0; k < per; k++) v[k] = 0;
                    v[V_BLOCKY] = br; v[V_BLOCKX] = bc; v[V_SPOTY] = sr; v[V_SPOTX] = sc;
                    v[V_MANUAL] = -1;
                    v[V_RR] = v[V_RS] = -FLT_MAX;
                    int n = 0;
                    for (int y = y1; y < y2; y++)
                        for (int x = x1; x < x2; x++) {
                            unsigned int u = (unsigned int)pix[y * width + x];
                            sx[n] = x; sy[n] = y; c3[n] = u & 0xffff; c5[n] = u >> 16;
                            order[n] = n;
                            n++;
                        }
                    if (n < 4) continue;
                    /* threshold between background level and bright level of the summed channels */
                    double *sum = malloc(sizeof(double) * n);
                    for (int i = 0; i < n; i++) sum[i] = c3[i] + c5[i];
                    double *srt = malloc(sizeof(double) * n);
                    memcpy(srt, sum, sizeof(double) * n);
                    qsort(srt, n, sizeof(double), cmp_double);
                    double lo = srt[n / 4], hi = srt[n - 1 - n / 20];
                    free(srt);
                    double cxm = 0.5 * (x1 + x2 - 1), cym = 0.5 * (y1 + y2 - 1);
                    int contrast = hi - lo > 0.2 * (lo + 1);
                    double spotLevel = lo + 0.5 * (hi - lo), backLevel = lo + 0.25 * (hi - lo);
                    double rmax = 0.3 * fmin(x2 - x1, y2 - y1);
                    char *isSpot = calloc(n, 1), *isBack = calloc(n, 1);
                    Stat s3 = {0}, s5 = {0}, b3 = {0}, b5 = {0};
                    double gx = 0, gy = 0, ix = 0, iy = 0, iw = 0;
                    int ns = 0;
                    for (int i = 0; i < n; i++) {
                        double d = hypot(sx[i] - cxm, sy[i] - cym);
                        isSpot[i] = contrast ? sum[i] >= spotLevel : d <= rmax;
                        isBack[i] = !isSpot[i] && (contrast ? sum[i] < backLevel : d > rmax + 1);
                        if (isSpot[i]) {
                            add(&s3, c3[i]); add(&s5, c5[i]);
                            gx += sx[i]; gy += sy[i]; ns++;
                            ix += sum[i] * sx[i]; iy += sum[i] * sy[i]; iw += sum[i];
                        } else if (isBack[i]) {
                            add(&b3, c3[i]); add(&b5, c5[i]);
                        }
                    }
                    double B3 = mean(&b3), B5 = mean(&b5);
                    /* regression of the second channel on the first over the spot */
                    Stat rx = {0}, ry = {0};
                    double sxy = 0;
                    for (int i = 0; i < n; i++)
                        if (isSpot[i]) { add(&rx, c3[i]); add(&ry, c5[i]); sxy += c3[i] * c5[i]; }
                    double sxx = rx.ss - rx.s * rx.s / fmax(rx.n, 1), syy = ry.ss - ry.s * ry.s / fmax(ry.n, 1);
                    double cxy = sxy - rx.s * ry.s / fmax(rx.n, 1);
                    double slope = sxx > 0 ? cxy / sxx : 0, beta = mean(&ry) - slope * mean(&rx);
                    double sse = 0, dw = 0, prev = 0;
                    int outliers = 0;
                    if (ns > 2 && sxx > 0) {
                        /* residuals in order of the first channel for the Durbin-Watson statistic */
                        int m = 0;
                        for (int i = 0; i < n; i++) if (isSpot[i]) order[m++] = i;
                        for (int i = 1; i < m; i++)
                            for (int j = i; j > 0 && c3[order[j - 1]] > c3[order[j]]; j--) {
                                int t = order[j]; order[j] = order[j - 1]; order[j - 1] = t;
                            }
                        for (int k = 0; k < m; k++) {
                            double e = c5[order[k]] - (slope * c3[order[k]] + beta);
                            sse += e * e;
                            if (k > 0) dw += (e - prev) * (e - prev);
                            prev = e;
                        }
                        double se = sqrt(sse / (ns - 2));
                        for (int k = 0; k < m; k++) {
                            int i = order[k];
                            double e = c5[i] - (slope * c3[i] + beta);
                            if (se > 0 && fabs(e) > outlierK * se) {
                                outliers++;
                                flags[sy[i] * width + sx[i]] |= FLAG_OUTLIER;
                            }
                        }
                        v[V_RR] = (float)slope;
                        v[V_BETA] = (float)beta;
                        v[V_SDRR] = (float)(se / sqrt(sxx));
                        v[V_DFRR] = (float)(ns - 2);
                        v[V_DETERMINATION] = (float)(syy > 0 ? fmax(0, 1 - sse / syy) : 0);
                        v[V_DURBINWATSON] = (float)(sse > 0 ? dw / sse : 2);
                    }
                    /* ratio of background-corrected sums and spread of the pixel ratios */
                    double num = (mean(&s5) - B5), den = (mean(&s3) - B3);
                    if (ns > 0 && den > 0 && num > 0) {
                        v[V_RS] = (float)(num / den);
                        Stat ratio = {0};
                        for (int i = 0; i < n; i++)
                            if (isSpot[i] && c3[i] - B3 > 0) add(&ratio, (c5[i] - B5) / (c3[i] - B3));
                        v[V_SDRS] = (float)sd(&ratio);
                        v[V_CVRATIOS] = (float)(mean(&ratio) != 0 ? sd(&ratio) / fabs(mean(&ratio)) : 0);
                    }
                    v[V_CONTAMINATION] = (float)outliers;
                    v[V_DIAMETER] = (float)(2 * sqrt(ns / M_PI));
                    if (ns > 0) {
                        gx /= ns; gy /= ns;
                        v[V_GSYMMETRY] = (float)hypot(gx - cxm, gy - cym);
                        v[V_ISYMMETRY] = (float)(iw > 0 ? hypot(ix / iw - gx, iy / iw - gy) : 0);
                    }
                    double S = mean(&s3) + mean(&s5);
                    v[V_RBACKGROUND] = (float)(S > 0 ? (B3 + B5) / S : 0);
                    v[V_ABACKGROUND] = (float)(0.5 * (B3 + B5));
                    v[V_SCY3] = (float)mean(&s3); v[V_SCY3 + 1] = (float)mean(&s5);
                    v[V_SCY3 + 2] = (float)sd(&s3); v[V_SCY3 + 3] = (float)sd(&s5);
                    v[V_SCY3 + 4] = (float)s3.n; v[V_SCY3 + 5] = (float)s5.n;
                    v[V_SCY3 + 6] = (float)B3; v[V_SCY3 + 7] = (float)B5;
                    v[V_SCY3 + 8] = (float)sd(&b3); v[V_SCY3 + 9] = (float)sd(&b5);
                    v[V_SCY3 + 10] = (float)b3.n; v[V_SCY3 + 11] = (float)b5.n;
                    /* channel shift: difference of the two channels' intensity centroids */
                    double w3 = 0, w5 = 0, x3 = 0, y3 = 0, x5 = 0, y5 = 0;
                    for (int i = 0; i < n; i++) {
                        int f = sy[i] * width + sx[i];
                        flags[f] &= ~(FLAG_SPOT | FLAG_BACK);
                        if (isSpot[i]) {
                            flags[f] |= FLAG_SPOT;
                            double a = c3[i] - B3, b = c5[i] - B5;
                            if (a > 0) { w3 += a; x3 += a * sx[i]; y3 += a * sy[i]; }
                            if (b > 0) { w5 += b; x5 += b * sx[i]; y5 += b * sy[i]; }
                        } else if (isBack[i])
                            flags[f] |= FLAG_BACK;
                    }
                    if (w3 > 0 && w5 > 0) {
                        shiftX += w3 * (x3 / w3 - x5 / w5);
                        shiftY += w3 * (y3 / w3 - y5 / w5);
                        shiftW += w3;
                    }
                    free(isSpot); free(isBack); free(sum);
                }
            int b = br * blockCols + bc;
            shift[2 * b] = (float)(searchShift && shiftW > 0 ? clampd(shiftX / shiftW, -shiftRange, shiftRange) : 0);
            shift[2 * b + 1] = (float)(searchShift && shiftW > 0 ? clampd(shiftY / shiftW, -shiftRange, shiftRange) : 0);
            stop = report(&p, b + 1);
        }
    free(sx); free(sy); free(c3); free(c5); free(order);
    (*env)->ReleaseIntArrayElements(env, pixelArray, pix, JNI_ABORT);
    (*env)->ReleaseShortArrayElements(env, flagArray, flags, 0);
    (*env)->ReleaseIntArrayElements(env, blockXArray, bxa, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, blockYArray, bya, JNI_ABORT);
    (*env)->ReleaseFloatArrayElements(env, resultArray, res, 0);
    (*env)->ReleaseFloatArrayElements(env, shiftArray, shift, 0);
    (*env)->ReleaseFloatArrayElements(env, optionArray, opt, JNI_ABORT);
    return NULL;
}

/* ---------------------------------------------------------------- registry */

static void registry_file(char *buf, size_t n)
{
    const char *home = getenv("HOME");
    snprintf(buf, n, "%s/.analysalgo-registry", home ? home : ".");
}

static void registry_key(JNIEnv *env, jbyteArray path, jbyteArray key, char *buf, size_t n)
{
    jsize lp = (*env)->GetArrayLength(env, path), lk = (*env)->GetArrayLength(env, key);
    if ((size_t)(lp + lk + 2) > n) { lp = 0; lk = 0; }
    (*env)->GetByteArrayRegion(env, path, 0, lp, (jbyte *)buf);
    buf[lp] = '|';
    (*env)->GetByteArrayRegion(env, key, 0, lk, (jbyte *)buf + lp + 1);
    buf[lp + 1 + lk] = 0;
}

JNIEXPORT jint JNICALL Java_Algorithms_CppInterface_GetNERegistryValue(
    JNIEnv *env, jobject self, jint hKey, jbyteArray path, jbyteArray valueKey, jint defaultValue)
{
    char file[1024], key[1024], line[2200];
    (void)self; (void)hKey;
    registry_file(file, sizeof file);
    registry_key(env, path, valueKey, key, sizeof key);
    FILE *f = fopen(file, "r");
    int value = defaultValue;
    if (f == NULL)
        return value;
    size_t kl = strlen(key);
    while (fgets(line, sizeof line, f))
        if (strncmp(line, key, kl) == 0 && line[kl] == '=')
            value = atoi(line + kl + 1);
    fclose(f);
    return value;
}

JNIEXPORT void JNICALL Java_Algorithms_CppInterface_SetNERegistryValue(
    JNIEnv *env, jobject self, jint hKey, jbyteArray path, jbyteArray valueKey, jint value)
{
    char file[1024], key[1024], line[2200];
    (void)self; (void)hKey;
    registry_file(file, sizeof file);
    registry_key(env, path, valueKey, key, sizeof key);
    size_t kl = strlen(key), size = 0, cap = 4096;
    char *keep = malloc(cap);
    keep[0] = 0;
    FILE *f = fopen(file, "r");
    if (f != NULL) {
        while (fgets(line, sizeof line, f)) {
            if (strncmp(line, key, kl) == 0 && line[kl] == '=')
                continue;
            size_t l = strlen(line);
            if (size + l + 1 > cap) { cap = 2 * (size + l + 1); keep = realloc(keep, cap); }
            memcpy(keep + size, line, l + 1);
            size += l;
        }
        fclose(f);
    }
    f = fopen(file, "w");
    if (f != NULL) {
        fputs(keep, f);
        fprintf(f, "%s=%d\n", key, (int)value);
        fclose(f);
    }
    free(keep);
}
