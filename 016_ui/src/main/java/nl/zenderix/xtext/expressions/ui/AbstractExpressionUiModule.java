/*
 * Wires the Expression language's Eclipse editor services into Guice, on top of the defaults in
 * Xtext's DefaultUiModule. Xtext reads the methods by their prefix: a bindX method returns the
 * class to bind X to, a provideX method returns a Provider, and a configureX method gets the
 * Binder for named or annotated bindings. The bindings cover content assist, highlighting,
 * outline, labels, quick fixes, rename refactoring, the builder, templates and the compare viewer.
 * Named bindings only take effect when their key string matches the one the consuming Xtext class
 * asks for, so those strings must not be edited.
 */
package nl.zenderix.xtext.expressions.ui;

import com.google.inject.Binder;
import com.google.inject.Provider;
import com.google.inject.name.Names;

import nl.zenderix.xtext.expressions.ide.contentassist.ExpressionIdeProposalProvider;
import nl.zenderix.xtext.expressions.ide.contentassist.antlr.ExpressionParser;
import nl.zenderix.xtext.expressions.ide.contentassist.antlr.PartialExpressionContentAssistParser;
import nl.zenderix.xtext.expressions.ide.contentassist.antlr.internal.InternalExpressionLexer;
import nl.zenderix.xtext.expressions.ui.labeling.ExpressionDescriptionLabelProvider;
import nl.zenderix.xtext.expressions.ui.labeling.ExpressionLabelProvider;
import nl.zenderix.xtext.expressions.ui.outline.ExpressionOutlineTreeProvider;
import nl.zenderix.xtext.expressions.ui.quickfix.ExpressionQuickfixProvider;

import org.eclipse.compare.IViewerCreator;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.xtext.builder.BuilderParticipant;
import org.eclipse.xtext.builder.EclipseOutputConfigurationProvider;
import org.eclipse.xtext.builder.IXtextBuilderParticipant;
import org.eclipse.xtext.builder.builderState.IBuilderState;
import org.eclipse.xtext.builder.clustering.CurrentDescriptions;
import org.eclipse.xtext.builder.impl.PersistentDataAwareDirtyResource;
import org.eclipse.xtext.builder.nature.NatureAddingEditorCallback;
import org.eclipse.xtext.builder.preferences.BuilderPreferenceAccess;
import org.eclipse.xtext.generator.IContextualOutputConfigurationProvider;
import org.eclipse.xtext.ide.editor.contentassist.IdeContentProposalProvider;
import org.eclipse.xtext.ide.editor.contentassist.antlr.IContentAssistParser;
import org.eclipse.xtext.ide.editor.contentassist.antlr.internal.Lexer;
import org.eclipse.xtext.ide.editor.partialEditing.IPartialEditingContentAssistParser;
import org.eclipse.xtext.parser.antlr.AntlrTokenDefProvider;
import org.eclipse.xtext.parser.antlr.ITokenDefProvider;
import org.eclipse.xtext.parser.antlr.LexerProvider;
import org.eclipse.xtext.resource.IResourceDescriptions;
import org.eclipse.xtext.resource.containers.IAllContainersState;
import org.eclipse.xtext.service.SingletonBinding;
import org.eclipse.xtext.ui.DefaultUiModule;
import org.eclipse.xtext.ui.codetemplates.ui.AccessibleCodetemplatesActivator;
import org.eclipse.xtext.ui.codetemplates.ui.partialEditing.IPartialEditingContentAssistContextFactory;
import org.eclipse.xtext.ui.codetemplates.ui.partialEditing.PartialEditingContentAssistContextFactory;
import org.eclipse.xtext.ui.codetemplates.ui.preferences.AdvancedTemplatesPreferencePage;
import org.eclipse.xtext.ui.codetemplates.ui.preferences.TemplatesLanguageConfiguration;
import org.eclipse.xtext.ui.codetemplates.ui.registry.LanguageRegistrar;
import org.eclipse.xtext.ui.codetemplates.ui.registry.LanguageRegistry;
import org.eclipse.xtext.ui.compare.DefaultViewerCreator;
import org.eclipse.xtext.ui.editor.DocumentBasedDirtyResource;
import org.eclipse.xtext.ui.editor.IXtextEditorCallback;
import org.eclipse.xtext.ui.editor.contentassist.ContentAssistContext;
import org.eclipse.xtext.ui.editor.contentassist.FQNPrefixMatcher;
import org.eclipse.xtext.ui.editor.contentassist.IContentProposalProvider;
import org.eclipse.xtext.ui.editor.contentassist.IProposalConflictHelper;
import org.eclipse.xtext.ui.editor.contentassist.PrefixMatcher;
import org.eclipse.xtext.ui.editor.contentassist.UiToIdeContentProposalProvider;
import org.eclipse.xtext.ui.editor.contentassist.antlr.AntlrProposalConflictHelper;
import org.eclipse.xtext.ui.editor.contentassist.antlr.DelegatingContentAssistContextFactory;
import org.eclipse.xtext.ui.editor.formatting.IContentFormatterFactory;
import org.eclipse.xtext.ui.editor.formatting2.ContentFormatterFactory;
import org.eclipse.xtext.ui.editor.outline.IOutlineTreeProvider;
import org.eclipse.xtext.ui.editor.outline.impl.IOutlineTreeStructureProvider;
import org.eclipse.xtext.ui.editor.preferences.IPreferenceStoreInitializer;
import org.eclipse.xtext.ui.editor.quickfix.IssueResolutionProvider;
import org.eclipse.xtext.ui.editor.templates.XtextTemplatePreferencePage;
import org.eclipse.xtext.ui.refactoring.IDependentElementsCalculator;
import org.eclipse.xtext.ui.refactoring.IReferenceUpdater;
import org.eclipse.xtext.ui.refactoring.IRenameRefactoringProvider;
import org.eclipse.xtext.ui.refactoring.IRenameStrategy;
import org.eclipse.xtext.ui.refactoring.impl.DefaultDependentElementsCalculator;
import org.eclipse.xtext.ui.refactoring.impl.DefaultReferenceUpdater;
import org.eclipse.xtext.ui.refactoring.impl.DefaultRenameRefactoringProvider;
import org.eclipse.xtext.ui.refactoring.impl.DefaultRenameStrategy;
import org.eclipse.xtext.ui.refactoring.ui.DefaultRenameSupport;
import org.eclipse.xtext.ui.refactoring.ui.IRenameSupport;
import org.eclipse.xtext.ui.refactoring.ui.RefactoringPreferences;
import org.eclipse.xtext.ui.resource.ResourceServiceDescriptionLabelProvider;
import org.eclipse.xtext.ui.shared.Access;

/**
 * Guice bindings for the Eclipse UI of the Expression language.
 */
@SuppressWarnings("restriction")
public abstract class AbstractExpressionUiModule extends DefaultUiModule {
	/**
	 * The plugin goes to DefaultUiModule, so any concrete subclass has to forward the plugin it is
	 * given.
	 */
	public AbstractExpressionUiModule(AbstractUIPlugin plugin) {
		super(plugin);
	}
	
	/**
	 * Container visibility comes from the shared Java-projects state, not from state owned by this
	 * language, so cross-resource visibility follows the Java project setup.
	 */
	public Provider<? extends IAllContainersState> provideIAllContainersState() {
		return Access.getJavaProjectsState();
	}
	
	/**
	 * The ANTLR-based helper checks whether inserting a proposal would merge with the neighbouring
	 * text into a different token.
	 */
	public Class<? extends IProposalConflictHelper> bindIProposalConflictHelper() {
		return AntlrProposalConflictHelper.class;
	}
	
	/**
	 * Content assist uses the lexer from the ide package; the CONTENT_ASSIST name must match what
	 * the content assist parser injects, or it will not receive this lexer.
	 */
	public void configureContentAssistLexer(Binder binder) {
		binder.bind(Lexer.class)
			.annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.CONTENT_ASSIST"))
			.to(InternalExpressionLexer.class);
	}
	
	/**
	 * Highlighting uses the runtime parser's lexer, a different class with the same simple name as
	 * the content assist lexer, which is why it is fully qualified.
	 */
	public void configureHighlightingLexer(Binder binder) {
		binder.bind(org.eclipse.xtext.parser.antlr.Lexer.class)
			.annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.HIGHLIGHTING"))
			.to(nl.zenderix.xtext.expressions.parser.antlr.internal.InternalExpressionLexer.class);
	}
	
	/**
	 * Uses the same HIGHLIGHTING name as the lexer above, so the token type numbers that lexer
	 * emits are mapped to token names from the same grammar.
	 */
	public void configureHighlightingTokenDefProvider(Binder binder) {
		binder.bind(ITokenDefProvider.class)
			.annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.HIGHLIGHTING"))
			.to(AntlrTokenDefProvider.class);
	}
	
	/**
	 * This factory builds the completion context by asking the IContentAssistParser bound just
	 * below which grammar elements are expected at the cursor.
	 */
	public Class<? extends ContentAssistContext.Factory> bindContentAssistContext$Factory() {
		return DelegatingContentAssistContextFactory.class;
	}
	
	public Class<? extends IContentAssistParser> bindIContentAssistParser() {
		return ExpressionParser.class;
	}
	
	/**
	 * LexerProvider creates a new lexer on each injection, so content assist requests do not share
	 * lexer state.
	 */
	public void configureContentAssistLexerProvider(Binder binder) {
		binder.bind(InternalExpressionLexer.class)
			.toProvider(LexerProvider.create(InternalExpressionLexer.class));
	}
	
	/**
	 * Prefixes are also matched against the segments of dot-separated qualified names, not only
	 * against the whole name.
	 */
	public Class<? extends PrefixMatcher> bindPrefixMatcher() {
		return FQNPrefixMatcher.class;
	}
	
	/**
	 * Used by rename refactoring to find the elements that are affected together with the renamed
	 * element.
	 */
	public Class<? extends IDependentElementsCalculator> bindIDependentElementsCalculator() {
		return DefaultDependentElementsCalculator.class;
	}
	
	/**
	 * During builds the global scope reads resource descriptions through
	 * CurrentDescriptions.ResourceSetAware, tied to the resource set being built.
	 */
	public void configureIResourceDescriptionsBuilderScope(Binder binder) {
		binder.bind(IResourceDescriptions.class)
			.annotatedWith(Names.named("org.eclipse.xtext.scoping.namespaces.DefaultGlobalScopeProvider.BUILDER_SCOPE"))
			.to(CurrentDescriptions.ResourceSetAware.class);
	}
	
	/**
	 * The editor callback can add the Xtext nature to a project when one of its files is opened in
	 * the editor.
	 */
	public Class<? extends IXtextEditorCallback> bindIXtextEditorCallback() {
		return NatureAddingEditorCallback.class;
	}
	
	/**
	 * Output folder settings are read from the Eclipse project configuration.
	 */
	public Class<? extends IContextualOutputConfigurationProvider> bindIContextualOutputConfigurationProvider() {
		return EclipseOutputConfigurationProvider.class;
	}
	
	/**
	 * The PERSISTED_DESCRIPTIONS name ties the builder state to PersistentDataAwareDirtyResource,
	 * bound below, so the two bindings have to change together.
	 */
	public void configureIResourceDescriptionsPersisted(Binder binder) {
		binder.bind(IResourceDescriptions.class)
			.annotatedWith(Names.named("org.eclipse.xtext.builder.impl.PersistentDataAwareDirtyResource.PERSISTED_DESCRIPTIONS"))
			.to(IBuilderState.class);
	}
	
	public Class<? extends DocumentBasedDirtyResource> bindDocumentBasedDirtyResource() {
		return PersistentDataAwareDirtyResource.class;
	}
	
	/**
	 * The builder participant is the hook through which an Eclipse build reaches the language's
	 * generator.
	 */
	public Class<? extends IXtextBuilderParticipant> bindIXtextBuilderParticipant() {
		return BuilderParticipant.class;
	}
	
	/**
	 * The ToInstance suffix binds IWorkspaceRoot to this returned object. It is obtained once,
	 * when the module is configured, so the workspace must already be available at that point.
	 */
	public IWorkspaceRoot bindIWorkspaceRootToInstance() {
		return ResourcesPlugin.getWorkspace().getRoot();
	}
	
	/**
	 * The builder initializer and the refactoring initializer further down are both
	 * IPreferenceStoreInitializer bindings, so they can only coexist under distinct names.
	 */
	public void configureBuilderPreferenceStoreInitializer(Binder binder) {
		binder.bind(IPreferenceStoreInitializer.class)
			.annotatedWith(Names.named("builderPreferenceInitializer"))
			.to(BuilderPreferenceAccess.Initializer.class);
	}
	
	public Class<? extends IContentFormatterFactory> bindIContentFormatterFactory() {
		return ContentFormatterFactory.class;
	}
	
	public Class<? extends ILabelProvider> bindILabelProvider() {
		return ExpressionLabelProvider.class;
	}
	
	/**
	 * The annotation keeps this label provider apart from the main one above. It is picked only
	 * where resource service descriptions are labelled.
	 */
	public void configureResourceUIServiceLabelProvider(Binder binder) {
		binder.bind(ILabelProvider.class)
			.annotatedWith(ResourceServiceDescriptionLabelProvider.class)
			.to(ExpressionDescriptionLabelProvider.class);
	}
	
	/**
	 * One class serves both as tree provider and as structure provider, so the outline keeps a
	 * single implementation.
	 */
	public Class<? extends IOutlineTreeProvider> bindIOutlineTreeProvider() {
		return ExpressionOutlineTreeProvider.class;
	}
	
	public Class<? extends IOutlineTreeStructureProvider> bindIOutlineTreeStructureProvider() {
		return ExpressionOutlineTreeProvider.class;
	}
	
	public Class<? extends IssueResolutionProvider> bindIssueResolutionProvider() {
		return ExpressionQuickfixProvider.class;
	}
	
	/**
	 * Eclipse proposal requests are adapted to the IDE-level provider bound next, so the
	 * completion logic itself is in ExpressionIdeProposalProvider.
	 */
	public Class<? extends IContentProposalProvider> bindIContentProposalProvider() {
		return UiToIdeContentProposalProvider.class;
	}
	
	public Class<? extends IdeContentProposalProvider> bindIdeContentProposalProvider() {
		return ExpressionIdeProposalProvider.class;
	}
	
	/**
	 * Registers the initializer for rename refactoring preferences under its own name.
	 */
	public void configureIPreferenceStoreInitializer(Binder binder) {
		binder.bind(IPreferenceStoreInitializer.class)
				.annotatedWith(Names.named("RefactoringPreferences"))
				.to(RefactoringPreferences.Initializer.class);
	}
	
	/**
	 * The rename strategy, reference updater, refactoring provider and rename support factory
	 * bound here and below are the pieces Xtext's rename refactoring combines.
	 */
	public Class<? extends IRenameStrategy> bindIRenameStrategy() {
		return DefaultRenameStrategy.class;
	}
	
	public Class<? extends IReferenceUpdater> bindIReferenceUpdater() {
		return DefaultReferenceUpdater.class;
	}
	
	public Class<? extends IRenameRefactoringProvider> bindIRenameRefactoringProvider() {
		return DefaultRenameRefactoringProvider.class;
	}

	public Class<? extends IRenameSupport.Factory> bindIRenameSupport$Factory() {
		return DefaultRenameSupport.Factory.class;
	}
	
	/**
	 * Template configuration and the language registry come from the codetemplates plugin's
	 * activator, so templates use those providers instead of objects created by this injector.
	 */
	public Provider<? extends TemplatesLanguageConfiguration> provideTemplatesLanguageConfiguration() {
		return AccessibleCodetemplatesActivator.getTemplatesLanguageConfigurationProvider();
	}
	
	public Provider<? extends LanguageRegistry> provideLanguageRegistry() {
		return AccessibleCodetemplatesActivator.getLanguageRegistry();
	}
	
	/**
	 * With eager = true the registrar is created as soon as the injector is built, instead of
	 * waiting until something first asks for it.
	 */
	@SingletonBinding(eager = true)
	public Class<? extends LanguageRegistrar> bindLanguageRegistrar() {
		return LanguageRegistrar.class;
	}
	
	public Class<? extends XtextTemplatePreferencePage> bindXtextTemplatePreferencePage() {
		return AdvancedTemplatesPreferencePage.class;
	}
	
	/**
	 * Template editing parses template bodies with this partial parser, which works on a fragment
	 * rather than a whole document.
	 */
	public Class<? extends IPartialEditingContentAssistParser> bindIPartialEditingContentAssistParser() {
		return PartialExpressionContentAssistParser.class;
	}
	
	public Class<? extends IPartialEditingContentAssistContextFactory> bindIPartialEditingContentAssistContextFactory() {
		return PartialEditingContentAssistContextFactory.class;
	}
	
	/**
	 * The DefaultViewerCreator reads the named title string bound below.
	 */
	public Class<? extends IViewerCreator> bindIViewerCreator() {
		return DefaultViewerCreator.class;
	}
	
	/**
	 * The title is fixed text; changing it only changes the caption shown on the compare viewer.
	 */
	public void configureCompareViewerTitle(Binder binder) {
		binder.bind(String.class)
			.annotatedWith(Names.named("org.eclipse.xtext.ui.compare.DefaultViewerCreator.COMPARE_VIEWER_TITLE"))
			.toInstance("Expression Compare");
	}
	
}
