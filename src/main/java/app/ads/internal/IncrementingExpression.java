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
         if ( this.variable != null ) {
            return this.variable.equals( other.variable );
         } else {
            return other.variable == null;
         }
      }
   }

   // Returns the current value and stores the value plus one back into the variable.
   @Override
   public final ExpressionResult evaluate( final EvaluationContext context, final EvaluationScope scope ) {
      final ExpressionResult result = this.variable.resolve( context, scope );
      context.setValue( this.variable.name, result.getValue().intValue() + 1 );
      return result;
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
