package br.com.elnoza.web.custodia.service.business.publicadorarquivos;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Arquivo;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Grupo;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Publicacao;

import java.util.Date;
import java.util.List;

/**
 * Servico que gerencia a publicacao dos arquivos do cofre eletronico
 * 
 */
public interface IPublicadorArquivosService {

    /**
     * Inclui um nova solicitacao de publicacao no sistema
     * 
     * @param publicacao publicacao
     * @return publicacao incluida
     */
    Publicacao incluirPublicacao(Publicacao publicacao);

    /**
     * Autoriza a solicitacao de publicacao.
     * 
     * @param publicacoes publicacoes
     * @return true caso seja efetivada com sucesso
     */
    boolean autorizarPublicacao(List<Publicacao> publicacoes);

    /**
     * Rejeita uma solicitacao de publicacao
     * 
     * @param publicacao publicacao
     * @return true caso seja rejeitada com sucesso
     */
    boolean rejeitarPublicacao(List<Publicacao> publicacao);

    /**
     * Excluir a solicitacao de publicacao.
     * 
     * @param publicacao publicacao
     * @return true caso seja efetivada com sucesso
     */
    boolean excluirPublicacao(Publicacao publicacao);

    /**
     * Obtem os detalhes da publicacao
     * 
     * @param publicacao publicacao
     */
    void obterDadosPublicacao(Publicacao publicacao);

    /**
     * Lista todas os publicações com datas anteriores a data informada.
     * 
     * @param dataReferencia data para calculo do expurgo
     * @return publicações expostas
     */
    List<Publicacao> listarPublicacaoExpurgo(Date dataReferencia);

    /**
     * Lista todas as publicações efetuadas entre as datas informadas e que atenda ao status
     * informado
     * 
     * @param publicacao publicacao com o status desejado
     * @param dataInicio data de inicio
     * @param dataFim data de fim
     * @return publicações que atendam os requisitos
     */
    List<Publicacao> listarPublicacao(Publicacao publicacao, Date dataInicio, Date dataFim);

    /**
     * Extrai a lista de arquivos associados a publicação
     * 
     * @param publicacao publicacao
     * @return arquivos
     */
    List<Arquivo> listarArquivos(Publicacao publicacao);

    /**
     * Lista os usuarios com permissão de solicitantes
     * 
     * @return lista de solicitantes
     */
    List<Usuario> listarSolicitantes();

    /**
     * Obtem a lista de usuarios destinatarios da publicacao
     * 
     * @param publicacao publicacao
     * @return lista de usuarios destinatários
     */
    List<Usuario> listarUsuariosDestinos(Publicacao publicacao);

    /**
     * Obtem a lista de grupos destinatarios da publicacao
     * 
     * @param publicacao publicacao
     * @return lista de grupos destinatários
     */
    List<Grupo> listarGruposDestinos(Publicacao publicacao);

    /**
     * Lista os usuarios associados a uma empresa. Desconsidera os usuarios de procuradores
     * 
     * @param empresa empresa identificada
     * @return usuarios
     */
    List<Usuario> listarUsuariosEmpresa(Empresa empresa);
}
