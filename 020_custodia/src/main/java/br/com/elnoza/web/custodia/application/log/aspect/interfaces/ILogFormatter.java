package br.com.elnoza.web.custodia.application.log.aspect.interfaces;

/**
 * Formats messages for display and for the log from the intercepted call arguments.
 */
public interface ILogFormatter {

   /**
    * Método utilizado para formatar a mensagem a ser apresentada na aplicação.
    * @param args
    * @param mensagem
    * @return String
    */
   public String formata(Object[] args, String mensagem);
   
   /**
    * Método utilizado para formatar a mensagem a ser gravada no log.
    * @param args
    * @return String
    */
   public String formata(Object[] args);

}
