package br.com.elnoza.web.custodia.service.provider.log.api;

/**
 * Exceção Checked que será lançada quando ocorrer algum problema com a
 * alteração do nome de arquivos de log.
 */
public class RenameFileLogException extends GeraLogException
{
   /**
    * Cria uma nova instância de RenameFileLogException.
    */
   public RenameFileLogException()
   {
   }

   /**
    * Cria uma nova instância de RenameFileLogException.
    * @param msg Mensagem de descrição do erro.
    */
   public RenameFileLogException(String msg)
   {
      // The message goes to GeraLogException, so callers can catch either that type or this one
      // for errors renaming a log file.
      super(msg);
   }
}
