/*
 * Holds a 64-bit version number split into four 16-bit parts, with major in the top bits and build
 * in the lowest. Each constructor derives one form from the other. Example: 0x0001000200030004
 * gives 1.2.3.4.
 */
package de.syvalio.post.wufi1d;

/** Version for wufi1d */
class TVersion {
  long qw;
  short major, minor, release, build;

  private TVersion() {
    this(0);
  }

  public TVersion(final long qw) {
    this.qw = qw;
    major = (short) (this.qw >> 48);
    minor = (short) (this.qw >> 32);
    release = (short) (this.qw >> 16);
    build = (short) this.qw;
  }

  public TVersion(final short major, final short minor, final short release, final short build) {
    this.major = major;
    this.minor = minor;
    this.release = release;
    this.build = build;
    qw = (((long) major) << 48) + ((long) minor << 32) + ((long) release << 16) + build;
  }

  @Override
  public String toString() {
    return "%d.%d.%d.%d".formatted(major, minor, release, build);
  }
}
