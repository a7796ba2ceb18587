/*
 * Configures the Guice bindings for the Types language editor in Eclipse, on top of
 * DefaultUiModule, whose generic module support finds methods by their name prefix. A bind method
 * maps an interface to the class it returns, and a provide method supplies a provider. A configure
 * method receives the Binder directly, and a ToInstance suffix binds a fixed object. A "$" in a
 * method name stands for a nested type such as ContentAssistContext.Factory. TypesUiModule extends
 * this class and replaces single bindings by redefining the same method.
 */
package nl.zenderix.xtext.types.ui;

import com.google.inject.Binder;
import com.google.inject.Provider;
import com.google.inject.name.Names;

import nl.zenderix.xtext.types.ide.contentassist.TypesIdeProposalProvider;
import nl.zenderix.xtext.types.ide.contentassist.antlr.PartialTypesContentAssistParser;
import nl.zenderix.xtext.types.ide.contentassist.antlr.TypesParser;
import nl.zenderix.xtext.types.ide.contentassist.antlr.internal.InternalTypesLexer;
import nl.zenderix.xtext.types.ui.labeling.TypesDescriptionLabelProvider;
import nl.zenderix.xtext.types.ui.labeling.TypesLabelProvider;
import nl.zenderix.xtext.types.ui.outline.TypesOutlineTreeProvider;
import nl.zenderix.xtext.types.ui.quickfix.TypesQuickfixProvider;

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
 * Manual modifications go to {@link TypesUiModule}.
 */
@SuppressWarnings("all")
public abstract class AbstractTypesUiModule extends DefaultUiModule {
	/**
	 * The plugin is passed unchanged to DefaultUiModule, and subclasses must forward it the same
	 * way.
	 */
	public AbstractTypesUiModule(final AbstractUIPlugin plugin) {
		super(plugin);
	}

	/**
	 * Container visibility follows Java project classpaths from the shared Xtext state, so a Types
	 * file sees resources on its project's build path rather than the whole workspace.
	 */
	public Provider<? extends IAllContainersState> provideIAllContainersState() {
		return Access.getJavaProjectsState();
	}

	public Class<? extends IProposalConflictHelper> bindIProposalConflictHelper() {
		return AntlrProposalConflictHelper.class;
	}

	/**
	 * Content assist runs its own lexer, generated into the ide package. The Guice key is the
	 * Lexer type plus this exact name string, so a typo in the string leaves the consumer that
	 * asks for that name unbound.
	 */
	public void configureContentAssistLexer(final Binder binder) {
		binder.bind(Lexer.class)
			.annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.CONTENT_ASSIST"))
			.to(InternalTypesLexer.class);
	}

	/**
	 * Syntax highlighting uses the runtime parser's lexer instead, a different class with the same
	 * simple name, which is why it is written fully qualified. Both lexer bindings coexist because
	 * their names differ.
	 */
	public void configureHighlightingLexer(final Binder binder) {
		binder.bind(org.eclipse.xtext.parser.antlr.Lexer.class)
			.annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.HIGHLIGHTING"))
			.to(nl.zenderix.xtext.types.parser.antlr.internal.InternalTypesLexer.class);
	}

	/**
	 * Registered under the same name as the highlighting lexer, so components that need both the
	 * lexer and its token definitions resolve them through one name.
	 */
	public void configureHighlightingTokenDefProvider(final Binder binder) {
		binder.bind(ITokenDefProvider.class)
			.annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.HIGHLIGHTING"))
			.to(AntlrTokenDefProvider.class);
	}

	/**
	 * Contexts come from a delegating factory, which works with the parser bound in
	 * bindIContentAssistParser and the content-assist lexer configured above.
	 */
	public Class<? extends ContentAssistContext.Factory> bindContentAssistContext$Factory() {
		return DelegatingContentAssistContextFactory.class;
	}

	public Class<? extends IContentAssistParser> bindIContentAssistParser() {
		return TypesParser.class;
	}

	/**
	 * Binding the lexer class to LexerProvider gives each injection point a new instance rather
	 * than a shared one. This matters because a lexer holds the state of the text it is scanning.
	 */
	public void configureContentAssistLexerProvider(final Binder binder) {
		binder.bind(InternalTypesLexer.class).toProvider(LexerProvider.create(InternalTypesLexer.class));
	}

	/**
	 * Proposal matching is aware of qualified names, so a typed segment can match a later part of
	 * a dotted name, not only its start.
	 */
	public Class<? extends PrefixMatcher> bindPrefixMatcher() {
		return FQNPrefixMatcher.class;
	}

	public Class<? extends IDependentElementsCalculator> bindIDependentElementsCalculator() {
		return DefaultDependentElementsCalculator.class;
	}

	/**
	 * The builder scope of global scoping reads descriptions from the resource set currently being
	 * built. It is kept apart from the persisted descriptions, which are bound under another name
	 * below.
	 */
	public void configureIResourceDescriptionsBuilderScope(final Binder binder) {
		binder.bind(IResourceDescriptions.class)
			.annotatedWith(Names.named("org.eclipse.xtext.scoping.namespaces.DefaultGlobalScopeProvider.BUILDER_SCOPE"))
			.to(CurrentDescriptions.ResourceSetAware.class);
	}

	/**
	 * Opening an editor on a Types file offers to add the Xtext nature to its project, which the
	 * builder bindings in this module need in order to run.
	 */
	public Class<? extends IXtextEditorCallback> bindIXtextEditorCallback() {
		return NatureAddingEditorCallback.class;
	}

	public Class<? extends IContextualOutputConfigurationProvider> bindIContextualOutputConfigurationProvider() {
		return EclipseOutputConfigurationProvider.class;
	}

	/**
	 * Dirty-state resources compare against the builder's persisted state, registered here under
	 * the name that PersistentDataAwareDirtyResource, bound just below, asks for.
	 */
	public void configureIResourceDescriptionsPersisted(final Binder binder) {
		binder.bind(IResourceDescriptions.class)
			.annotatedWith(Names.named("org.eclipse.xtext.builder.impl.PersistentDataAwareDirtyResource.PERSISTED_DESCRIPTIONS"))
			.to(IBuilderState.class);
	}

	public Class<? extends DocumentBasedDirtyResource> bindDocumentBasedDirtyResource() {
		return PersistentDataAwareDirtyResource.class;
	}

	/**
	 * This participant runs generation during workspace builds, using the output configuration
	 * bound above.
	 */
	public Class<? extends IXtextBuilderParticipant> bindIXtextBuilderParticipant() {
		return BuilderParticipant.class;
	}

	/**
	 * Evaluated once while the module configures, so the workspace must already be open when the
	 * injector is created. Every injection then receives this same root object.
	 */
	public IWorkspaceRoot bindIWorkspaceRootToInstance() {
		return ResourcesPlugin.getWorkspace().getRoot();
	}

	/**
	 * Two preference initializers share the IPreferenceStoreInitializer type. Their distinct names
	 * keep Guice from rejecting a duplicate binding.
	 */
	public void configureBuilderPreferenceStoreInitializer(final Binder binder) {
		binder.bind(IPreferenceStoreInitializer.class)
			.annotatedWith(Names.named("builderPreferenceInitializer"))
			.to(BuilderPreferenceAccess.Initializer.class);
	}

	public Class<? extends IContentFormatterFactory> bindIContentFormatterFactory() {
		return ContentFormatterFactory.class;
	}

	/**
	 * Two ILabelProvider bindings coexist. The plain one serves editor views, while the one below,
	 * annotated with ResourceServiceDescriptionLabelProvider, labels indexed resource
	 * descriptions.
	 */
	public Class<? extends ILabelProvider> bindILabelProvider() {
		return TypesLabelProvider.class;
	}

	public void configureResourceUIServiceLabelProvider(final Binder binder) {
		binder.bind(ILabelProvider.class).annotatedWith(ResourceServiceDescriptionLabelProvider.class).to(TypesDescriptionLabelProvider.class);
	}

	/**
	 * One class backs both outline interfaces, building the nodes and describing the tree
	 * structure.
	 */
	public Class<? extends IOutlineTreeProvider> bindIOutlineTreeProvider() {
		return TypesOutlineTreeProvider.class;
	}

	public Class<? extends IOutlineTreeStructureProvider> bindIOutlineTreeStructureProvider() {
		return TypesOutlineTreeProvider.class;
	}

	public Class<? extends IssueResolutionProvider> bindIssueResolutionProvider() {
		return TypesQuickfixProvider.class;
	}

	/**
	 * Eclipse content assist delegates to the IDE-neutral proposal provider bound next, so the
	 * proposal logic lives in TypesIdeProposalProvider.
	 */
	public Class<? extends IContentProposalProvider> bindIContentProposalProvider() {
		return UiToIdeContentProposalProvider.class;
	}

	public Class<? extends IdeContentProposalProvider> bindIdeContentProposalProvider() {
		return TypesIdeProposalProvider.class;
	}

	/**
	 * Second initializer of the same type, setting refactoring defaults. Reusing the name
	 * builderPreferenceInitializer here would clash with the binding above.
	 */
	public void configureIPreferenceStoreInitializer(final Binder binder) {
		binder.bind(IPreferenceStoreInitializer.class)
			.annotatedWith(Names.named("RefactoringPreferences"))
			.to(RefactoringPreferences.Initializer.class);
	}

	/**
	 * The four rename bindings work together: the provider creates the refactoring, the strategy
	 * renames the element, the updater rewrites references, and the support factory starts a
	 * rename from the editor.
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
	 * Template support comes from the shared code templates plugin, whose activator supplies this
	 * provider and the registry provider below.
	 */
	public Provider<? extends TemplatesLanguageConfiguration> provideTemplatesLanguageConfiguration() {
		return AccessibleCodetemplatesActivator.getTemplatesLanguageConfigurationProvider();
	}

	public Provider<? extends LanguageRegistry> provideLanguageRegistry() {
		return AccessibleCodetemplatesActivator.getLanguageRegistry();
	}

	/**
	 * Eager singleton, so the registrar is constructed and injected when the injector is built
	 * rather than on first use.
	 */
	@SingletonBinding(eager = true)
	public Class<? extends LanguageRegistrar> bindLanguageRegistrar() {
		return LanguageRegistrar.class;
	}

	public Class<? extends XtextTemplatePreferencePage> bindXtextTemplatePreferencePage() {
		return AdvancedTemplatesPreferencePage.class;
	}

	/**
	 * Partial parsing for content assist inside templates, paired with the partial context factory
	 * bound next.
	 */
	public Class<? extends IPartialEditingContentAssistParser> bindIPartialEditingContentAssistParser() {
		return PartialTypesContentAssistParser.class;
	}

	public Class<? extends IPartialEditingContentAssistContextFactory> bindIPartialEditingContentAssistContextFactory() {
		return PartialEditingContentAssistContextFactory.class;
	}

	public Class<? extends IViewerCreator> bindIViewerCreator() {
		return DefaultViewerCreator.class;
	}

	/**
	 * The compare viewer creator looks up its title by this name, so the name must be spelled
	 * exactly as DefaultViewerCreator expects.
	 */
	public void configureCompareViewerTitle(final Binder binder) {
		binder.bind(String.class).annotatedWith(Names.named("org.eclipse.xtext.ui.compare.DefaultViewerCreator.COMPARE_VIEWER_TITLE")).toInstance("Types Compare");
	}
}
