/*
 * Wraps a parent scope to choose among overloaded functions for one call. Lookup by name first
 * keeps candidates whose parameter count equals the call's argument count, then those where every
 * argument type is a subtype of the matching parameter type. When a stage leaves nothing, the
 * previous, wider list is returned, so a name with candidates never resolves to nothing. Lookups
 * of all elements and by object are not narrowed.
 */
package nl.zenderix.xtext.expressions.scoping;

import java.util.List;
import java.util.Objects;

import nl.zenderix.xtext.expressions.expression.Expression;
import nl.zenderix.xtext.expressions.expression.ExpressionFunctionCall;
import nl.zenderix.xtext.expressions.expression.FunctionDecl;
import nl.zenderix.xtext.expressions.expression.FunctionParam;
import nl.zenderix.xtext.expressions.utilities.ExpressionsUtilities;
import nl.zenderix.xtext.types.types.Type;
import nl.zenderix.xtext.types.types.TypeObject;
import nl.zenderix.xtext.types.utilities.TypeUtilities;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtend.lib.annotations.FinalFieldsConstructor;
import org.eclipse.xtext.naming.QualifiedName;
import org.eclipse.xtext.resource.IEObjectDescription;
import org.eclipse.xtext.scoping.IScope;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@FinalFieldsConstructor
@SuppressWarnings("all")
public class FunctionOverloadScope implements IScope {
  private final IScope parent;

  private final ExpressionFunctionCall context;

  @Override
  public Iterable<IEObjectDescription> getAllElements() {
    return this.parent.getAllElements();
  }

  @Override
  public Iterable<IEObjectDescription> getElements(final QualifiedName name) {
    // For f(x, y) with candidates f(a) and f(a, b), only f(a, b) survives; if neither had two
    // parameters, both would be returned.
    final List<IEObjectDescription> elements = IterableExtensions.<IEObjectDescription>toList(this.parent.getElements(name));
    final Functions.Function1<IEObjectDescription, Boolean> _function = (IEObjectDescription it) -> {
      return Integer.valueOf(this.getFunctionDecl(it).getParams().size()).equals(Integer.valueOf(this.context.getArgs().size()));
    };
    final List<IEObjectDescription> sizeMatches = IterableExtensions.<IEObjectDescription>toList(IterableExtensions.<IEObjectDescription>filter(elements, _function));
    boolean _isEmpty = sizeMatches.isEmpty();
    if (_isEmpty) {
      return elements;
    }
    final Functions.Function1<IEObjectDescription, Boolean> _function_1 = (IEObjectDescription it) -> {
      boolean _xblockexpression = false;
      {
        // A candidate with no parameters passes at once; sizes are already equal here, so args has
        // an entry for each parameter index.
        for (int i = 0; (i < this.getFunctionDecl(it).getParams().size()); i++) {
          {
            final FunctionParam param = this.getFunctionDecl(it).getParams().get(i);
            final Expression arg = this.context.getArgs().get(i);
            // The parameter's type is adapted to this argument by inferActualType before the
            // subtype test; a null result passes null on.
            final Type _inferActualType = ExpressionsUtilities.inferActualType(param.getType(), arg);
            final TypeObject actualType = (_inferActualType != null) ? TypeUtilities.getTypeObject(_inferActualType) : null;
            final TypeObject argType = ExpressionsUtilities.typeOf(arg);
            boolean _subTypeOf = TypeUtilities.subTypeOf(argType, actualType);
            boolean _not = (!_subTypeOf);
            if (_not) {
              return Boolean.valueOf(false);
            }
          }
        }
        _xblockexpression = true;
      }
      return Boolean.valueOf(_xblockexpression);
    };
    final List<IEObjectDescription> exactMatches = IterableExtensions.<IEObjectDescription>toList(IterableExtensions.<IEObjectDescription>filter(sizeMatches, _function_1));
    boolean _isEmpty_1 = exactMatches.isEmpty();
    // Candidates that fit by arity but not by type are still returned, so the call resolves.
    if (_isEmpty_1) {
      return sizeMatches;
    }
    return exactMatches;
  }

  /**
   * Casts without a check: every description the parent yields for a call must point at a
   * FunctionDecl.
   */
  private FunctionDecl getFunctionDecl(final IEObjectDescription desc) {
    EObject _eObjectOrProxy = desc.getEObjectOrProxy();
    return ((FunctionDecl) _eObjectOrProxy);
  }

  /**
   * Filters the unnarrowed elements by equality with the given object.
   */
  public Iterable<IEObjectDescription> getElements(final EObject object) {
    final Functions.Function1<IEObjectDescription, Boolean> _function = (IEObjectDescription it) -> {
      EObject _eObjectOrProxy = it.getEObjectOrProxy();
      return Boolean.valueOf(Objects.equals(_eObjectOrProxy, object));
    };
    return IterableExtensions.<IEObjectDescription>filter(this.getAllElements(), _function);
  }

  public IEObjectDescription getSingleElement(final QualifiedName name) {
    // head gives the first element or null, so this prefers a type match, then an arity match,
    // then any match by name.
    return IterableExtensions.<IEObjectDescription>head(this.getElements(name));
  }

  public IEObjectDescription getSingleElement(final EObject object) {
    return IterableExtensions.<IEObjectDescription>head(this.getElements(object));
  }

  public FunctionOverloadScope(final IScope parent, final ExpressionFunctionCall context) {
    super();
    this.parent = parent;
    this.context = context;
  }
}
