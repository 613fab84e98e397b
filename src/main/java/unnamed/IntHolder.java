/*
 * Holds one changeable int value, which starts at 1 and is replaced only when the constructor
 * argument is an Integer.
 */
package unnamed;

public class IntHolder implements ParameterHolder
{
   private int value = 1;


   public int getValue()
   {
      return value;
   }

   public void setValue(int value)
   {
      this.value = value;
   }

   public IntHolder(Object params)
   {
      if(params instanceof Integer)
         value = ((Integer)params).intValue();
   }
}
