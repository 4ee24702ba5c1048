/*
 * Validates a payment slip entered as eight fields: four number blocks, each followed by the field
 * holding its check digit. validate reports any field that is null, "#" or not a whole number. It
 * pads the blocks with leading zeros to eleven digits and writes them back into the value, then
 * calculateDigits recomputes each block's digit and compares it with the entered one. The third
 * character of the first block picks the rule for all four blocks: 6 or 7 uses a mod-10 sum, 8 or
 * 9 a mod-11 sum, and anything else is reported as an incorrect number. Each failure goes to
 * addErrorMessage under a message key.
 */
package br.com.elnoza.web.aq.view.components.app.UIBoletoPagamento;

import br.com.elnoza.web.aq.view.components.base.UIComponentValidator.UIComponentValidator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

public class UIBoletoPagamentoValidator extends UIComponentValidator {

   /**
    * Length the odd-numbered blocks are padded to, and how many digits each check-digit sum reads.
    */
   final static int TAMANHO_INPUT = 11;

   /**
    * Largest single digit: it is the top weight in the mod-11 cycle, and any computed digit above
    * it becomes 0.
    */
   final static int LIMITE_DIGITO = 9;

   /**
    * Modulus of the mod-10 sum; DV + 1 gives the mod-11 modulus.
    */
   final static int DV            = 10;

   static final int TAMANHO_VALOR = 3;

   static final String UM = "1";

   static final String SEIS = "6";

   static final String SETE = "7";

   static final String OITO = "8";

   static final String NOVE = "9";

   /**
    * Pad character that makeSize prepends.
    */
   static final String ZERO = "0";

   public void validate (FacesContext context, UIComponent component, Object value)

   throws ValidatorException
   {

      // Other component types are left alone without any message.
      if (!(component instanceof UIBoletoPagamento)) return;

      if (value != null)
      {

         if (value instanceof BoletoPagamentoDataType)
         {
            BoletoPagamentoDataType dataType = (BoletoPagamentoDataType) value;

            // An empty field is reported, but the checks below still run, so one field can produce
            // several messages.
            if (dataType.getInput1() == null || dataType.getInput1().equals("#"))
            {
                addErrorMessage(new String[] {},"UIBoletoPagamento_empty_value", context, component, true, "app");
            }
            verifyNumber(dataType.getInput1(), context, component);
            // Padding comes after the number check and is written back into the value, so "123"
            // becomes "00000000123". That gives substring(2, 3) and the 11-position digit loops
            // enough characters.
            dataType.setInput1(makeSize(dataType.getInput1(), TAMANHO_INPUT));

            if (dataType.getInput2() == null || dataType.getInput2().equals("#"))
            {
                addErrorMessage(new String[] {},"UIBoletoPagamento_empty_value", context, component, true, "app");
            }
            verifyNumber(dataType.getInput2(), context, component);

            if (dataType.getInput3() == null || dataType.getInput3().equals("#"))
            {
                addErrorMessage(new String[] {},"UIBoletoPagamento_empty_value", context, component, true, "app");
            }
            verifyNumber(dataType.getInput3(), context, component);
            dataType.setInput3(makeSize(dataType.getInput3(), TAMANHO_INPUT));

            if (dataType.getInput4() == null || dataType.getInput4().equals("#"))
            {
                addErrorMessage(new String[] {},"UIBoletoPagamento_empty_value", context, component, true, "app");
            }
            verifyNumber(dataType.getInput4(), context, component);

            if (dataType.getInput5() == null || dataType.getInput5().equals("#"))
            {
                addErrorMessage(new String[] {},"UIBoletoPagamento_empty_value", context, component, true, "app");
            }
            verifyNumber(dataType.getInput5(), context, component);
            dataType.setInput5(makeSize(dataType.getInput5(), TAMANHO_INPUT));

            if (dataType.getInput6() == null || dataType.getInput6().equals("#"))
            {
                addErrorMessage(new String[] {},"UIBoletoPagamento_empty_value", context, component, true, "app");
            }
            verifyNumber(dataType.getInput6(), context, component);

            if (dataType.getInput7() == null || dataType.getInput7().equals("#"))
            {
                addErrorMessage(new String[] {},"UIBoletoPagamento_empty_value", context, component, true, "app");
            }
            verifyNumber(dataType.getInput7(), context, component);
            dataType.setInput7(makeSize(dataType.getInput7(), TAMANHO_INPUT));

            if (dataType.getInput8() == null || dataType.getInput8().equals("#"))
            {
                addErrorMessage(new String[] {},"UIBoletoPagamento_empty_value", context, component, true, "app");
            }
            verifyNumber(dataType.getInput8(), context, component);

            // Runs even when errors were already reported above.
            calculateDigits (dataType, context, component);

         }

         else return;

      }

      else
      {
          addErrorMessage(new String[] {},"UIBoletoPagamento_empty_value", context, component, true, "app");
      }

   }

   /**
    * Checks the four block/digit pairs with one rule, picked from the first block, and passes the
    * pair number 1 to 4 as the message parameter.
    */
   public void calculateDigits(BoletoPagamentoDataType boletoPagamento,
         FacesContext context, UIComponent component)
   {

      // For a padded first block "00600000000" this is "6", so all four pairs use mod 10.
      String valor = boletoPagamento.getInput1().substring (2, 3);

      calculateDigit (boletoPagamento.getInput2(), boletoPagamento.getInput1(), valor,
            context, component, new String[] {UM});
      calculateDigit (boletoPagamento.getInput4(), boletoPagamento.getInput3(), valor,
            context, component, new String[] {"2"});
      calculateDigit (boletoPagamento.getInput6(), boletoPagamento.getInput5(), valor,
            context, component, new String[] {"3"});
      calculateDigit (boletoPagamento.getInput8(), boletoPagamento.getInput7(), valor,
            context, component, new String[] {"4"});

   }

   /**
    * Unlike calculateDigits, this overload picks the rule from the third character of the block it
    * is checking.
    */
   public void calculateDigit (String dc, String cadena, FacesContext context,
         UIComponent component, Object[] params)
   {
      calculateDigit (dc, cadena, cadena.substring (2, 3), context, component, params);
   }

   /**
    * Recomputes the digit of cadena with the rule selected by valor and compares it with dc as
    * strings. dc must therefore be exactly the one-character result to match.
    */
   private void calculateDigit (String dc, String cadena, String valor,
         FacesContext context, UIComponent component, Object[] params)
   {

      if (valor.equals(SEIS) || valor.equals(SETE))
      {

         if (!calculaModule10(cadena, TAMANHO_INPUT).equals(dc))
         {
            addErrorMessage (params,"UIBoletoPagamento_incorrect_dc", context, component, true, "app");
         }

      }

      else if (valor.equals(OITO) || valor.equals(NOVE))
      {

         if (!calculaModule11(cadena, LIMITE_DIGITO, TAMANHO_INPUT).equals(dc))
         {
             addErrorMessage(params,"UIBoletoPagamento_incorrect_dc", context, component, true, "app");
         }

      }

      else
      {
          addErrorMessage(params,"UIBoletoPagamento_incorrect_num", context, component, true, "app");
      }

   }

   /**
    * Walks the first tamanho digits from right to left with weights 2, 1, 2, 1… and adds each
    * product's digits. For "12" with tamanho 2: 2*2 = 4 and 1*1 = 1, so soma is 5 and the result
    * is 10 - 5 = "5".
    */
   public String calculaModule10(String valor, int tamanho)
   {

      int soma = 0;

      int peso = 2;

      int dv = 0;

      while (tamanho >= 1)
      {

         int i    = peso *
                    new Integer(valor.substring(tamanho - 1, tamanho)).intValue();

         String aux  = String.valueOf(i);

         int length = aux.length();

         if (length == 1)
            soma += i;

         else
         {

            // A product here is at most 18, so it has two digits, which are added separately: 7*2
            // = 14 adds 1 + 4 = 5.
            soma += new Integer(aux.substring(0, 1)).intValue();
            soma += new Integer(aux.substring(1, 2)).intValue();

         }

         if (peso == 2)
            peso = 1;

         else
            peso = 2;

         tamanho--;
      }

      dv = DV - (soma % DV);

      // A sum divisible by 10 gives 10 - 0 = 10, which becomes 0.
      if (dv > LIMITE_DIGITO)
         dv = 0;

      return new String(Integer.toString(dv));

   }

   /**
    * Multiplies digits from right to left by weights 2 up to pesoMaximo, then restarts at 2. For
    * "123" with tamanho 3: 3*2 + 2*3 + 1*4 = 16, 16 % 11 = 5, so the result is 11 - 5 = "6".
    */
   private String calculaModule11(String valor, int pesoMaximo, int tamanho)
   {

      int peso = 2;

      int soma = 0;

      int dv   = 0;

      while (tamanho >= 1)
      {

         soma += peso *
                 new Integer(valor.substring(tamanho - 1, tamanho)).intValue();

         if (peso >= pesoMaximo)
            peso = 2;

         else
            peso++;

         tamanho--;
      }

      dv = DV + 1 - (soma % (DV + 1));

      // Remainder 0 gives 11 and remainder 1 gives 10; both become 0.
      if (dv > LIMITE_DIGITO)
         dv = 0;

      return new String(Integer.toString(dv));

   }

   /**
    * Prepends zeros until the length reaches size; a longer string is returned unchanged.
    */
   private static String makeSize(String campo, int size)
   {

      StringBuffer stringBuffer = new StringBuffer(campo);

      while (stringBuffer.length() < size)
      {
         stringBuffer.insert(0, ZERO);
      }
      return stringBuffer.toString();

   }

   public void verifyNumber(String value, FacesContext context, UIComponent component)
   {
      // "#" is reported as empty; any other text must parse as a long.
      if (!value.equals("#")) {

         try {
            // The parsed value is discarded; only whether parsing succeeds matters.
            Long aux = new Long(value);
         }

         catch (NumberFormatException e)
         {
             addErrorMessage(new String[] {},"UIBoletoPagamento_not_number", context, component, true, "app");
         }
      }

      else
      {
                addErrorMessage(new String[] {},"UIBoletoPagamento_empty_value", context, component, true, "app");
      }

   }

}
