package de.syvalio.post;

import de.syvalio.gui.translation.Translator;
import de.syvalio.post.gui.DefaultMain;
import de.syvalio.post.gui.DefaultVersion;
import de.syvalio.post.gui.util.GuiUtil;
import de.syvalio.util.WufiIni;
import de.syvalio.util.singleinstance.FileLockSingleInstance;
import de.syvalio.util.singleinstance.SingleInstanceListener;
import de.syvalio.util.singleinstance.SingleInstanceService;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.time.Year;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base post processor handling the automatic export and the interactive GUI start.
 */
public abstract class DefaultPostProcessor implements PostProcessor, SingleInstanceListener
{
	private static final Logger logger = LoggerFactory.getLogger(DefaultPostProcessor.class);
	private DefaultMain<?, ?> main;
	private SingleInstanceService singleInstanceService;
	/**
	 * The hook holds this processor only through a weak reference, so registering it with the
	 * runtime does not keep the processor reachable.
	 */
	private final CleanupHook cleanupHook = new CleanupHook(this);

	/**
	 * Post processor entry point.
	 *
	 * @param config  to access the config
	 * @param version to access the version
	 * @param args    to pass to the GUI start
	 */
	protected DefaultPostProcessor(Config config, DefaultVersion version, String[] args)
	{
		// Registered before any path below can call System.exit, so an open single instance
		// service is still closed on those exits.
		Runtime.getRuntime().addShutdownHook(cleanupHook);

		JFrame.setDefaultLookAndFeelDecorated(false);
		Thread.setDefaultUncaughtExceptionHandler((thread, e) ->
		{
			logger.error("caught exception in thread {}", thread.getName(), e);
		});

		logger.info("starting {} {}", version.name(), version.fullVersion());
		logger.debug("with arguments {}", Arrays.toString(args));

		// is this a call only for the automatic export?
		DefaultCmdLineParser cmdLineParser = DefaultCmdLineParser.parse(args);
		// Runs before both branches because the export and the GUI both use the translator and
		// font set here.
		initLocaleAndFont(cmdLineParser.language(), cmdLineParser.font());
		if (cmdLineParser.automaticExport())
			handleAutomaticExport(cmdLineParser);
		else
			handleInteractiveStart(config, version, cmdLineParser, args);
	}

	/**
	 * Perform the automatic export and quit the application.
	 *
	 * @param cmdLineParser arguments to parse
	 */
	private void handleAutomaticExport(DefaultCmdLineParser cmdLineParser)
	{
		File parameterFile = cmdLineParser.parameterFile();
		List<File> additionalParams = cmdLineParser.getRemainingArgsAsFiles();
		// Exit codes: 2 no usable parameter file, 3 no climate file, 4 export threw IOException, 5
		// export returned false, 0 success. System.exit does not return, so the try block is
		// reached only with both inputs present.
		if (parameterFile == null || !parameterFile.exists())
		{
			logger.error("set the parameter file for an automatic export");
			System.err.println("no valid parameter file specified!\n" +
				"Use --parameters PATH_TO_PARAMETER_FILE_WITH_EXTENSION");
			System.exit(2);
		}
		else if (additionalParams.isEmpty())
		{
			logger.error("no climate file provided to import");
			System.err.println("you have to provide the climate file as a separate argument!");
			System.exit(3);
		}
		try
		{
			File exportFile = cmdLineParser.exportFile();
			// Only the first remaining argument is used as the climate file; further ones are
			// ignored.
			boolean success = export(parameterFile, additionalParams.getFirst(), exportFile);
			System.out.println((success ? "Successfully exported" : "Failed to export") + " to '" + exportFile + "'.");
			System.exit(success ? 0 : 5);
		}
		catch (IOException e)
		{
			logger.error(e.getMessage(), e);
			System.exit(4);
		}
	}

	/**
	 * Perform a regular startup with GUI.
	 *
	 * @param config  the config information
	 * @param version the version information
	 * @param cmdLineParser arguments to parse
	 * @param args    arguments which might be passed to a main frame
	 */
	private void handleInteractiveStart(Config config, DefaultVersion version, DefaultCmdLineParser cmdLineParser,
	                                    String[] args)
	{
		System.err.println("Copyright \u00a9 " + Year.now(ZoneId.systemDefault()) + " Example Lab");

		// check for active window
		if (!cmdLineParser.noMutex())
		{
			// check for active instance
			singleInstanceService = createSingleInstanceService(config);
			singleInstanceService.addListener(this);
			// Exits with code 1 when another instance holds the lock.
			if (singleInstanceService.isAlreadyRunning(args))
			{
				logger.warn("already running");
				System.exit(1);
			}
			// Done only after the lock check, because a second instance exiting with code 1 would
			// otherwise delete the running instance's lock and argument files on its exit.
			markForDeletion();
		}

		// set look and feel
		UIHelper.initLookAndFeel();
		// create the main window
		SwingUtilities.invokeLater(() ->
		{
			// The frame is built on the event dispatch thread. The title listener below also posts
			// with invokeLater, and that queue runs in order, so main is set before any title
			// update runs.
			main = main();
			JOptionPane.setRootFrame(main);

			main.setTitle(version.getTitle());
			main.setPreferredSize(preferredSize());
			main.pack();
			main.setLocationRelativeTo(null);
			main.setVisible(true);

			// Handles this instance's own start arguments the same way as a later activation, so
			// files given on the command line are loaded.
			newActivation(args);
		});
		version.titleProperty().addListener((observable, oldValue, newValue) ->
			SwingUtilities.invokeLater(() -> main.setTitle(newValue)));
	}

	/**
	 * Provide the single instance service to handle already running applications.
	 * This instance will make sure that only one instance of the application will run.
	 *
	 * @param config the configuration for file locations
	 * @return the single instance service to use
	 */
	protected SingleInstanceService createSingleInstanceService(Config config)
	{
		// Lock and argument files share the base name in the config home and differ only in the
		// extensions .lck and .arg.
		File lockFile = new File(config.getConfigHome(), config.getLockFileName() + ".lck");
		File argFile = new File(config.getConfigHome(), config.getLockFileName() + ".arg");
		// Activation callbacks go through SwingUtilities::invokeLater, so they run on the event
		// dispatch thread where newActivation touches the frame.
		return new FileLockSingleInstance(lockFile, argFile, SwingUtilities::invokeLater);
	}

	/**
	 * Mark the used files for deletion at exit.
	 */
	private void markForDeletion()
	{
		try
		{
			// Only a FileLockSingleInstance exposes its files; another service returned by an
			// override gets no deletion on exit.
			if (singleInstanceService instanceof FileLockSingleInstance lockSingleInstance)
			{
				lockSingleInstance.getArgFile().deleteOnExit();
				lockSingleInstance.getLockFile().deleteOnExit();
			}
		}
		catch (SecurityException e)
		{
			logger.error(e.getMessage(), e);
		}
	}

	private void initLocaleAndFont(String languageParameter, String fontParameter)
	{
		Locale usedLocale = initLocale(languageParameter);
		updateFontForLocale(usedLocale, fontParameter);
	}

	/**
	 * Initialize the language data used.
	 * <p>
	 * The locale data taken from command line arguments is preferred to the data provided by the locale settings.
	 * Only the supported languages are allowed as language settings.
	 *
	 * @param languageParameter language provided by the arguments
	 */
	@NotNull
	private Locale initLocale(String languageParameter)
	{
		Locale usedLocale = getLocale(languageParameter);
		Class<?> translationBundle = translationBundle();
		String translationPackage = translationBundle.getPackage().getName() + ".gui";
		Translator.initTranslator(translationPackage, usedLocale, translationBundle);
		return usedLocale;
	}

	/**
	 * Get the locale to use with this tool.
	 *
	 * @param languageParameter available language parameter
	 * @return used locale
	 */
	private Locale getLocale(String languageParameter)
	{
		// take the language from the command line...
		Locale usedLocale = GuiUtil.getLocale(languageParameter);
		if (usedLocale == null) // no language argument available?
			usedLocale = WufiIni.language().locale();

		return getAllowedLocale(usedLocale);
	}

	/**
	 * Update the font for the given locale.
	 *
	 * @param usedLocale locale to use
	 * @param fontParameter  font to use
	 */
	private static void updateFontForLocale(Locale usedLocale,String fontParameter)
	{
		// fontParameter must not be null; an empty string means no font was requested.
		if (fontParameter.isEmpty())
		{
			final Set<String> locales = Stream.of(Locale.ENGLISH, Locale.GERMAN, Locale.ITALIAN)
				.map(Locale::getLanguage).collect(Collectors.toSet());
			// With no font argument, the custom font is used only for languages other than
			// English, German and Italian, and only if the translator actually ended up on that
			// language. This relies on initLocale having run first.
			Config.setFontEnabled(!locales.contains(usedLocale.getLanguage()) &&
				usedLocale.getLanguage().equals(Translator.usedLocale().getLanguage()));
		}
		else
		{
			Config.setDefaultFontName(fontParameter);
			Config.setFontEnabled(true);
		}

		if (Config.isFontEnabled())
		{
			Font defaultFont = Font.decode(Config.getDefaultFontName());
			String fontDeclaredName = defaultFont.getName();
			GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
			String[] fontSubstrings = graphicsEnvironment.getAvailableFontFamilyNames();
			// The font is applied only if some installed family name contains the decoded font
			// name; otherwise the default GUI font stays, even though font use is still flagged as
			// enabled.
			Arrays.stream(fontSubstrings)
				.filter(fontSubString -> fontSubString.contains(fontDeclaredName))
				.findFirst().ifPresent(subFont -> GuiUtil.setFont(defaultFont));
		}
	}

	/**
	 * Check if the given locale is allowed.
	 * Return the closest possible match.
	 * <p>
	 * If the language is not supported use English.
	 *
	 * @param locale the locale to check
	 * @return the allowed locale
	 */
	private Locale getAllowedLocale(Locale locale)
	{
		String language = locale.getLanguage();
		// English must match the full locale, while other languages match by language code only.
		// Example: en_GB not in the allowed list gives Locale.ENGLISH; fr_CA with an allowed fr
		// locale gives that fr locale.
		if ("en".equals(language))
			return getAllowedLocales().stream().filter(locale::equals).findFirst().orElse(Locale.ENGLISH);
		else
			return getAllowedLocales().stream().filter(l -> l.getLanguage().equals(language)).findFirst().orElse(Locale.ENGLISH);
	}

	/**
	 * Get the list of allowed locales.
	 *
	 * @return allowed locales.
	 */
	protected abstract Collection<Locale> getAllowedLocales();

	@Override
	public Dimension preferredSize()
	{
		// Default frame size in pixels; subclasses may override it.
		return new Dimension(840, 620);
	}

	/**
	 * The user tries to start another instance of the post processor.
	 * Do something to ensure that the user knows that the processor is already running.
	 *
	 * @param args to start another instance
	 */
	@Override
	public void newActivation(String[] args)
	{
		// The frame is created by a task queued after the lock check; an activation arriving
		// earlier is posted again until that task has run.
		if (main == null)
		{
			SwingUtilities.invokeLater(() -> newActivation(args));
			return;
		}
		// The cast passes the array as a single log argument instead of spreading it as varargs.
		logger.debug("new activation {}", (Object) args);
		// Load failures are only logged, so the window is still brought forward.
		try
		{
			// load the files which were passed to this instance
			DefaultCmdLineParser.parse(args)
				.getRemainingArgsAsFiles().forEach(main::load);
		}
		catch (Exception e)
		{
			logger.error(e.getMessage(), e);
		}
		// minimize and restore the window to bring it to the user's attention
		int extendedState = main.getExtendedState();
		// The window is iconified and then restored to draw attention; if it is already iconified,
		// it is just restored. The bit mask keeps other state bits such as maximized.
		if ((extendedState & JFrame.ICONIFIED) != JFrame.ICONIFIED)
			main.setExtendedState(JFrame.ICONIFIED);
		main.setExtendedState(extendedState & ~JFrame.ICONIFIED);
		// bring to front
		main.toFront();
		// trigger a repaint
		main.repaint();
		logger.debug("new activation finished");
	}

	public void cleanup()
	{
		try
		{
			// Setting the field to null makes a second cleanup call skip closing the service
			// again.
			if (singleInstanceService != null)
			{
				singleInstanceService.removeListener(this);
				singleInstanceService.close();
				singleInstanceService = null;
			}
			// removeShutdownHook throws IllegalStateException once shutdown has begun, so it is
			// skipped when cleanup runs inside the hook itself.
			if (!CleanupHook.THREAD_NAME.equals(Thread.currentThread().getName()))
				Runtime.getRuntime().removeShutdownHook(cleanupHook);
		}
		catch (Exception e)
		{
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * Shutdown hook to ensure that resources are cleaned up on a forced shutdown.
	 */
	private static final class CleanupHook extends Thread
	{
		private static final String THREAD_NAME = "DefaultPostProcessor-CleanupHook";
		private final WeakReference<DefaultPostProcessor> ref;

		/**
		 * Create a new clean up hook.
		 *
		 * @param service service to remove on close
		 */
		CleanupHook(DefaultPostProcessor service)
		{
			super(THREAD_NAME);
			ref = new WeakReference<>(service);
		}

		@Override
		public void run()
		{
			DefaultPostProcessor postProcessor = ref.get();
			// The referent is null if the processor was already garbage collected; there is then
			// nothing to close.
			if (postProcessor != null)
				postProcessor.cleanup();
		}
	}
}
