package br.com.elnoza.web.custodia.service.provider.log.api;

/**
 * Exceção Checked que será lançada quando ocorrer algum problema com a
 * abertura de arquivos de log.
 */
public class OpenFileLogException extends GeraLogException
{
   /**
    * Cria uma nova instância de OpenFileLogException.
    */
   public OpenFileLogException()
   {
   }

   /**
    * Cria uma nova instância de OpenFileLogException.
    * @param msg Mensagem de descrição do erro.
    */
   public OpenFileLogException(String msg)
   {
      // The message goes to GeraLogException, so callers can catch either that type or this one
      // for errors opening a log file.
      super(msg);
   }
}
