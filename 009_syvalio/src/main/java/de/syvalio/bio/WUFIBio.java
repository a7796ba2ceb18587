/*
 * Starts the bio post-processor on DefaultPostProcessor with the bio config and version, and
 * supplies its translation bundle, allowed locales, window size and main window. Before building
 * the main window, it looks for an ini file in this order: a system property, a name derived from
 * the executable path, the program directory, then the classpath. It passes the result, which may
 * be null, to MainBio.
 */
package de.syvalio.bio;

import de.syvalio.bio.gui.MainBio;
import de.syvalio.bio.gui.Version;
import de.syvalio.bio.gui.translation.GuiBundle;
import de.syvalio.gui.translation.Translator;
import de.syvalio.post.DefaultPostProcessor;
import de.syvalio.post.PostData;
import de.syvalio.post.gui.DefaultMain;
import de.syvalio.post.util.IniFile;
import de.syvalio.types.wufi1d.CaseType;
import de.syvalio.util.FindPath;
import de.syvalio.util.WufiLanguage;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.Locale;
import java.util.stream.Stream;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WUFIBio extends DefaultPostProcessor {

	private static final Logger logger = LoggerFactory.getLogger(WUFIBio.class);

	public WUFIBio(String[] args) {
		super(BioConfig.getInstance(), Version.getInstance(), args);
	}

	public static void main(String[] args) {
		new WUFIBio(args);
	}

	public Class<?> translationBundle() {
		return GuiBundle.class;
	}

	public DefaultMain<? extends PostData, ? extends CaseType> main() {
		// ini-File prüfen
		IniFile ini = null;
		try {
			// An explicit wufibio.config path takes precedence over any search.
			String inifile = System.getProperty("wufibio.config");
			if (inifile == null) {
				String exefile = System.getProperty("wufibio.exefile");
				if (exefile != null) {
					int idx = exefile.lastIndexOf('-');
					// Takes the text after the last '-' and drops the last four characters, so
					// "bio-mould.exe" gives "mould". If that range is inverted or negative,
					// substring throws an exception that this method does not catch.
					String str_ini = exefile.substring(idx + 1, exefile.length() - 4);
					File fExeFile = new File(exefile);
					File iniPath = fExeFile.getParentFile();
					if (iniPath == null) {
						iniPath = new File(FindPath.findPath());
					}
					File[] list = iniPath.listFiles(((dir, name) -> !new File(name).isDirectory() && name.regionMatches(true, name.length() - 3, "ini", 0, 3)));
					String key = "mould.ini";
					int count = 0;
					if (list != null) {
						// pick the ini file whose name shares the longest case-insensitive prefix with the exe suffix
						for (File f : list) {
							if (f.isFile()) {
								String s = f.getName();
								int p = 0;
								for (int i = 0; i < Math.min(s.length(), str_ini.length()); i++) {
									char c1 = s.charAt(i);
									char c2 = str_ini.charAt(i);
									if (c1 != c2 && Character.toUpperCase(c1) != Character.toUpperCase(c2) && Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
										break;
									}
									p++;
								}
								// Only a strictly longer match replaces the current choice. On a
								// tie the first listed file wins, and if no file shares even the
								// first character, the key stays "mould.ini".
								if (p > count) {
									count = p;
									key = f.getAbsolutePath();
								}
							}
						}
					}
					inifile = key;
				}
				else {
					inifile = "mould.ini";
				}
			}
			// A relative name is checked against the working directory first.
			if (new File(inifile).exists()) {
				ini = new IniFile(inifile);
			}
			else {
				String path = FindPath.findPath();
				if (path != null) {
					// The program path and the name are joined directly, with no separator added.
					if (new File(path + inifile).exists()) {
						ini = new IniFile(path + inifile);
					}
					else {
						// The last fallback is a mould.ini on the system classpath. If FindPath
						// returns null, this step is skipped and ini stays null.
						URL res = ClassLoader.getSystemClassLoader().getResource("mould.ini");
						if (res != null) {
							ini = new IniFile(res);
						}
					}
				}
			}
		}
		catch (IOException e) {
			// An IOException while reading the ini is only logged.
			logger.error(e.getMessage(), e);
		}
		return new MainBio(ini);
	}

	@Override
	public boolean export(@Nullable File exe, File projectFile, File exportFile) throws IOException {
		return false;
	}

	@Override
	protected Collection<Locale> getAllowedLocales() {
		return Stream.of(
				WufiLanguage.ENGLISH,
				WufiLanguage.GERMAN,
				WufiLanguage.ITALIAN,
				WufiLanguage.JAPANESE,
				WufiLanguage.KOREAN,
				WufiLanguage.DANISH,
				WufiLanguage.AUSTRALIAN_ENGLISH,
				WufiLanguage.BRITISH_ENGLISH
		).map(WufiLanguage::locale).toList();
	}

	@Override
	public Dimension preferredSize() {
		// The width depends on the language of the current locale. For example, Japanese gives 840
		// by 640, and any unlisted language gets 900.
		int width = switch (Translator.locale().getLanguage()) {
			case "en" -> 960;
			case "it" -> 990;
			case "ja", "ko" -> 840;
			case "da" -> 910;
			default -> 900;
		};
		return new Dimension(width, 640);
	}
}
