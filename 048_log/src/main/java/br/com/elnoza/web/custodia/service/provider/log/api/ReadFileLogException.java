package br.com.elnoza.web.custodia.service.provider.log.api;

/**
 * Exceção Checked que será lançada quando ocorrer algum problema com a leitura
 * de arquivos de log.
 */
public class ReadFileLogException extends GeraLogException
{
   /**
    * Cria uma nova instância de ReadFileLogException.
    */
   public ReadFileLogException()
   {
   }

   /**
    * Cria uma nova instância de ReadFileLogException.
    * @param msg Mensagem de descrição do erro.
    */
   public ReadFileLogException(String msg)
   {
      // The message goes to GeraLogException, so callers can catch either that type or this one
      // for errors reading a log file.
      super(msg);
   }
}
