/*
 * Wires the Base language into the Eclipse editor through Guice. Each bind method returns the
 * implementation class for the type in its name, each provide method returns a Provider, and each
 * configure method adds bindings, such as named ones, straight to the Binder. DefaultUiModule
 * finds these methods by their name prefixes and calls them while the injector is built, so
 * renaming one away from its prefix stops it from being used. Lexers, parsers and proposal
 * providers tie content assist and highlighting to the Base grammar. The rest choose framework
 * defaults for building, refactoring, templates and comparison.
 */
package nl.zenderix.xtext.common.lang.ui;

import com.google.inject.Binder;
import com.google.inject.Provider;
import com.google.inject.name.Names;

import nl.zenderix.xtext.common.lang.ide.contentassist.BaseIdeProposalProvider;
import nl.zenderix.xtext.common.lang.ide.contentassist.antlr.PartialBaseContentAssistParser;
import nl.zenderix.xtext.common.lang.ui.labeling.BaseDescriptionLabelProvider;
import nl.zenderix.xtext.common.lang.ui.labeling.BaseLabelProvider;
import nl.zenderix.xtext.common.lang.ui.outline.BaseOutlineTreeProvider;
import nl.zenderix.xtext.common.lang.ui.quickfix.BaseQuickfixProvider;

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
 * Manual modifications go to {@link BaseUiModule}
 */
public abstract class AbstractBaseUiModule extends DefaultUiModule {

	/**
	 * DefaultUiModule keeps this plugin for its own bindings, so each module instance is tied to
	 * one plugin.
	 */
	public AbstractBaseUiModule(AbstractUIPlugin plugin) {
		super(plugin);
	}

	/**
	 * Visibility between resources follows Java project classpaths: the shared state from Access
	 * decides which containers each project can see.
	 */
	public Provider<? extends IAllContainersState> provideIAllContainersState() {
		return Access.getJavaProjectsState();
	}

	public Class<? extends IProposalConflictHelper> bindIProposalConflictHelper() {
		return AntlrProposalConflictHelper.class;
	}

	/**
	 * The content-assist lexer comes from the ide package, while the highlighting lexer below
	 * comes from the parser package. Both classes share a simple name, so full names keep them
	 * apart. The named keys must match the injection points exactly, because Guice matches a Named
	 * binding only on an identical string.
	 */
	public void configureContentAssistLexer(Binder binder) {
		binder.bind(Lexer.class)
				.annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.CONTENT_ASSIST"))
				.to(nl.zenderix.xtext.common.lang.ide.contentassist.antlr.internal.InternalBaseLexer.class);
	}

	/**
	 * Syntax coloring tokenizes with the runtime parser's lexer class, not the content-assist one.
	 */
	public void configureHighlightingLexer(Binder binder) {
		binder.bind(org.eclipse.xtext.parser.antlr.Lexer.class)
				.annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.HIGHLIGHTING"))
				.to(nl.zenderix.xtext.common.lang.parser.antlr.internal.InternalBaseLexer.class);
	}

	/**
	 * Registered under the same highlighting name as the lexer above, so the highlighter gets
	 * token definitions that belong to that lexer.
	 */
	public void configureHighlightingTokenDefProvider(Binder binder) {
		binder.bind(ITokenDefProvider.class)
				.annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.HIGHLIGHTING"))
				.to(AntlrTokenDefProvider.class);
	}

	/**
	 * The $ in the method name stands for the nested type ContentAssistContext.Factory.
	 */
	public Class<? extends ContentAssistContext.Factory> bindContentAssistContext$Factory() {
		return DelegatingContentAssistContextFactory.class;
	}

	/**
	 * Content assist runs this parser over the text before the cursor to work out which grammar
	 * elements may follow.
	 */
	public Class<? extends IContentAssistParser> bindIContentAssistParser() {
		return nl.zenderix.xtext.common.lang.ide.contentassist.antlr.BaseParser.class;
	}

	/**
	 * Injecting the concrete content-assist lexer yields an instance from the provider
	 * LexerProvider.create builds for that class, not one Guice constructs directly.
	 */
	public void configureContentAssistLexerProvider(Binder binder) {
		binder.bind(nl.zenderix.xtext.common.lang.ide.contentassist.antlr.internal.InternalBaseLexer.class)
				.toProvider(
						LexerProvider
								.create(nl.zenderix.xtext.common.lang.ide.contentassist.antlr.internal.InternalBaseLexer.class));
	}

	/**
	 * Lets a typed prefix match the segments of a qualified name, not only its start.
	 */
	public Class<? extends PrefixMatcher> bindPrefixMatcher() {
		return FQNPrefixMatcher.class;
	}

	public Class<? extends IDependentElementsCalculator> bindIDependentElementsCalculator() {
		return DefaultDependentElementsCalculator.class;
	}

	/**
	 * Scoping during a build reads descriptions through CurrentDescriptions, which follows the
	 * resources of the build in progress.
	 */
	public void configureIResourceDescriptionsBuilderScope(Binder binder) {
		binder.bind(IResourceDescriptions.class)
				.annotatedWith(Names.named("org.eclipse.xtext.scoping.namespaces.DefaultGlobalScopeProvider.BUILDER_SCOPE"))
				.to(CurrentDescriptions.ResourceSetAware.class);
	}

	/**
	 * Handles adding the Xtext project nature when an editor opens a file of this language.
	 */
	public Class<? extends IXtextEditorCallback> bindIXtextEditorCallback() {
		return NatureAddingEditorCallback.class;
	}

	public Class<? extends IContextualOutputConfigurationProvider> bindIContextualOutputConfigurationProvider() {
		return EclipseOutputConfigurationProvider.class;
	}

	/**
	 * Dirty-state handling compares edits against the builder's persisted index; this named key
	 * links PERSISTED_DESCRIPTIONS to IBuilderState.
	 */
	public void configureIResourceDescriptionsPersisted(Binder binder) {
		binder.bind(IResourceDescriptions.class)
				.annotatedWith(Names.named("org.eclipse.xtext.builder.impl.PersistentDataAwareDirtyResource.PERSISTED_DESCRIPTIONS"))
				.to(IBuilderState.class);
	}

	/**
	 * Its named key refers to this class, so this binding and the persisted-descriptions binding
	 * above must change together.
	 */
	public Class<? extends DocumentBasedDirtyResource> bindDocumentBasedDirtyResource() {
		return PersistentDataAwareDirtyResource.class;
	}

	public Class<? extends IXtextBuilderParticipant> bindIXtextBuilderParticipant() {
		return BuilderParticipant.class;
	}

	/**
	 * The ToInstance suffix binds the returned object itself, so every injection gets this one
	 * root. The method is called while the module is configured, so the workspace must already
	 * exist then.
	 */
	public IWorkspaceRoot bindIWorkspaceRootToInstance() {
		return ResourcesPlugin.getWorkspace().getRoot();
	}

	/**
	 * The name differs from the refactoring initializer's name further down. Two bindings of
	 * IPreferenceStoreInitializer under one name would make Guice reject the module.
	 */
	public void configureBuilderPreferenceStoreInitializer(Binder binder) {
		binder.bind(IPreferenceStoreInitializer.class).annotatedWith(
				Names.named("builderPreferenceInitializer")).to(
				BuilderPreferenceAccess.Initializer.class);
	}

	public Class<? extends IContentFormatterFactory> bindIContentFormatterFactory() {
		return ContentFormatterFactory.class;
	}

       public Class<? extends ILabelProvider> bindILabelProvider() {
               return BaseLabelProvider.class;
       }

	/**
	 * A second ILabelProvider, keyed by the ResourceServiceDescriptionLabelProvider annotation,
	 * labels entries from the index rather than model objects.
	 */
	public void configureResourceUIServiceLabelProvider(Binder binder) {
		binder.bind(ILabelProvider.class)
				.annotatedWith(ResourceServiceDescriptionLabelProvider.class)
				.to(BaseDescriptionLabelProvider.class);
	}

       public Class<? extends IOutlineTreeProvider> bindIOutlineTreeProvider() {
               return BaseOutlineTreeProvider.class;
       }

       /**
        * One class serves as both the tree provider and the structure provider of the outline.
        */
       public Class<? extends IOutlineTreeStructureProvider> bindIOutlineTreeStructureProvider() {
               return BaseOutlineTreeProvider.class;
       }

       public Class<? extends IssueResolutionProvider> bindIssueResolutionProvider() {
	       	return BaseQuickfixProvider.class;
	}

	/**
	 * Eclipse content assist goes through this adapter, which hands proposal work to the IDE-level
	 * provider bound below.
	 */
	public Class<? extends IContentProposalProvider> bindIContentProposalProvider() {
		return UiToIdeContentProposalProvider.class;
	}

       public Class<? extends IdeContentProposalProvider> bindIdeContentProposalProvider() {
               return BaseIdeProposalProvider.class;
       }

       /**
        * Named RefactoringPreferences so it can exist alongside the builder preference
        * initializer.
        */
       public void configureIPreferenceStoreInitializer(Binder binder) {
		binder.bind(IPreferenceStoreInitializer.class)
				.annotatedWith(Names.named("RefactoringPreferences"))
				.to(RefactoringPreferences.Initializer.class);
	}

	/**
	 * Rename strategy, reference updater, refactoring provider and rename-support factory all use
	 * framework defaults; each can be replaced here on its own.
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
	 * The templates configuration and the language registry are taken from the shared
	 * code-templates plugin, not created by this injector.
	 */
	public Provider<? extends TemplatesLanguageConfiguration> provideTemplatesLanguageConfiguration() {
		return AccessibleCodetemplatesActivator.getTemplatesLanguageConfigurationProvider();
	}

	public Provider<? extends LanguageRegistry> provideLanguageRegistry() {
		return AccessibleCodetemplatesActivator.getLanguageRegistry();
	}

	/**
	 * Eager, so the registrar is built as soon as the injector is, not on first request.
	 */
	@SingletonBinding(eager=true)
	public Class<? extends LanguageRegistrar> bindLanguageRegistrar() {
		return LanguageRegistrar.class;
	}

	public Class<? extends XtextTemplatePreferencePage> bindXtextTemplatePreferencePage() {
		return AdvancedTemplatesPreferencePage.class;
	}

	/**
	 * Content assist inside template editing uses a partial parser for the Base grammar together
	 * with the context factory below.
	 */
	public Class<? extends IPartialEditingContentAssistParser> bindIPartialEditingContentAssistParser() {
		return PartialBaseContentAssistParser.class;
	}

	public Class<? extends IPartialEditingContentAssistContextFactory> bindIPartialEditingContentAssistContextFactory() {
		return PartialEditingContentAssistContextFactory.class;
	}

	public Class<? extends IViewerCreator> bindIViewerCreator() {
		return DefaultViewerCreator.class;
	}

	/**
	 * The String binding is named, so only the compare viewer's title injection point receives
	 * this text; an unnamed String binding would apply to every injected String.
	 */
	public void configureCompareViewerTitle(Binder binder) {
		binder.bind(String.class)
				.annotatedWith(Names.named("org.eclipse.xtext.ui.compare.DefaultViewerCreator.COMPARE_VIEWER_TITLE"))
				.toInstance("Base Compare");
	}
}
