package app.ads.internal;

public final class IncrementingExpression extends Expression {
   public final VariableReference variable;

   public IncrementingExpression( final VariableReference variable ) {
      super();
      this.variable = variable;
   }

   @Override
   public final boolean equals( final Object obj ) {
      if ( this == obj ) {
         return true;
      } else if ( !super.equals( obj ) ) {
         return false;
      } else {
         final IncrementingExpression other = (IncrementingExpression) obj;
         VariableReference variable;
         if ( ( variable = this.variable ) != null ) {
            return variable.equals( other.variable );
         } else {
            return other.variable == null;
         }
      }
   }

   // Returns the current value and stores the value plus one back into the variable.
   @Override
   public final ExpressionResult evaluate( final EvaluationContext jsonContext, final EvaluationScope jsonPredicate ) {
      final ExpressionResult evaluate = this.variable.resolve( jsonContext, jsonPredicate );
      jsonContext.setValue( this.variable.name, evaluate.getValue().intValue() + 1 );
      return evaluate;
   }

   @Override
   public final int hashCode() {
      return IncrementingExpression.class.hashCode() * 31 + ( ( this.variable != null ) ? this.variable.hashCode() : 0 );
   }

   @Override
   public final String toString() {
      return ExpressionPrinter.format( "", "", new StringBuilder().append( this.variable.name ) );
   }
}
