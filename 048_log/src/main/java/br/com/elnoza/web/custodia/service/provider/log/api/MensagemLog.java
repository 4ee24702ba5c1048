package br.com.elnoza.web.custodia.service.provider.log.api;

/**
 * Classe com a estrutura básica de uma mensagem de log.
 */
public class MensagemLog implements Mensagem
{
   /**
    * Data e hora que a mensagem foi criada. String de 17 caracteres no 
    * formato AAAAMMDDHHMMSSMMM (Ano, Mês, Dia, Hora, Minuto, Segundo, 
    * Milissegundo).
    */
   private String dataHora;

   /**
    * Tipo da mensagem.
    */
   private String tipoMensagem;
   
   /**
    * Código de retorno da mensagem.
    */
   private String codigoRetorno;

   /**
    * Tamanho da mensagem.
    */
   private String tamanhoMensagem;

   /**
    * Mensagem de Log.
    */
   private String mensagem;

   /**
    * Nome do bean que originou a mensagem.
    */
   private byte[] nomeBeans = new byte[100];

   /**
    * Caracteres separadores de linhas.
    */
   private static final String CRLF = "\r\n";

   /**
    * Cria um objeto do tipo MensagemLog.
    * Não são aceitos valores null.
    * @param dataHora String correspondente a data e hora que a mensagem foi 
    * criada no formato AAAAMMDDHHMMSSMMM.
    * @param tipoMensagem Número inteiro correspondente ao tipo de mensagem.
    * @param codigoRetorno Número inteiro correspondente ao código de retorno
    * da execução da operação.
    * @param nomeBeans Nome do bean que gerou a mensagem.
    * @param mensagem Mensagem que será escrita no arquivo.
    */
   public MensagemLog(String dataHora,int tipoMensagem,int codigoRetorno,
                      String nomeBeans,String mensagem)
   {
      // Nothing is checked here. toString reads this as a string of at least 17 characters, so the
      // caller must supply the full AAAAMMDDHHMMSSMMM value.
      this.dataHora = dataHora;

      this.tipoMensagem = java.lang.Integer.toString(tipoMensagem);

      // The sign is dropped here and added back below, so the padding is applied to the digits
      // only.
      String codigoRetornoStr = java.lang.Integer.toString(java.lang.Math.abs(codigoRetorno));

      // Only values above zero take the 10-digit form, for example 42 gives "0000000042". Zero and
      // negative values take the other branch, for example -42 gives "-000000042" and 0 gives
      // "-000000000". Either way the field is 10 characters wide.
      if (codigoRetorno > 0)
      {
         int numZeros = 10 - codigoRetornoStr.length();

         char[] zerosChar = new char[numZeros];

         java.util.Arrays.fill(zerosChar,'0');

         this.codigoRetorno = new String(zerosChar) + codigoRetornoStr;
      }
      else
      {
         // Nine digits plus the sign keep the width at 10. A negative code with 10 digits makes
         // numZeros negative, and creating the array then throws NegativeArraySizeException.
         int numZeros = 9 - codigoRetornoStr.length();

         char[] zerosChar = new char[numZeros];

         java.util.Arrays.fill(zerosChar,'0');

         this.codigoRetorno = "-" + new String(zerosChar) + codigoRetornoStr;
      }

      // The four leading zeros and the cut to the last 5 characters give a fixed 5-digit length,
      // for example a length of 42 gives "00042". Lengths above 99999 lose their leading digits.
      String lenMensagemStr = "0000" + java.lang.Integer.toString(mensagem.length());

      int begin = lenMensagemStr.length() - 5;

      tamanhoMensagem = lenMensagemStr.substring(begin);

      // The bean name fills a fixed 100-byte field and the rest is padded with spaces. The copy
      // counts characters, not bytes, so names over 100 characters throw, and so does any name
      // whose encoding has fewer bytes than characters.
      System.arraycopy(nomeBeans.getBytes(),0,this.nomeBeans,0,nomeBeans.length());
      java.util.Arrays.fill(this.nomeBeans,nomeBeans.length(),100,(byte)' ');

      this.mensagem = mensagem;
   }

   /**
    * Cria um objeto do tipo MensagemLog.
    * Não são aceitos valores null.
    * @param dataHora String correspondente a data e hora que a mensagem foi 
    * criada no formato AAAAMMDDHHMMSSMMM.
    * @param tipoMensagem Número inteiro correspondente ao tipo de mensagem.
    * @param codigoRetorno Número inteiro correspondente ao código de retorno
    * da execução da operação.
    * @param nomeBeans Nome do bean que gerou a mensagem.
    * @param mensagem Mensagem que será escrita no arquivo.
    */
   public MensagemLog(String dataHora,int tipoMensagem,int codigoRetorno,
                      String nomeBeans,byte[] mensagem)
   {
	   this(dataHora,tipoMensagem,codigoRetorno,nomeBeans,new String(mensagem));
   }

   /**
    * Obtém a representação String correspondente ao objeto. 
    * @return String correspondente ao objeto no formato da estrutura de log.
    */
   public String toString()
   {
      // The fields are joined without separators in a fixed order, so readers of the file depend
      // on each field keeping its width.
      String nomeBeansTexto = new String(nomeBeans);

      return(this.dataHora + this.tipoMensagem + this.codigoRetorno + 
             nomeBeansTexto + this.tamanhoMensagem + this.mensagem + CRLF);
   }
}
