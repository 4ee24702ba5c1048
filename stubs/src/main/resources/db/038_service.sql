-- Stand-in for the operation history of the custody site (SQL Server schema "hist") of part
-- 038_service: the table the history procedures write and read, and the procedures
-- HistoricoDAOImpl calls, as H2 aliases backed by br.com.elnoza.stubs.db.hist.HistoricoProcedures.
-- Parameters in alphabetical order of their names (SpringJDBCBase declares them so on H2):
--   hist.pInsHistorico01(cEmprWebCtdia, cFunclWebCtdia, cOperWebCtdia, cPrfilAcssoWebCtdia, nSessWebCtdia,
--       nUsuarAlvoAlt, nUsuarWebCtdia, wAtvddRealzCli) -> the entry's hAtvddCli
--   hist.pSelListaHistorico02(cEmprWebCtdia, cPrfilAcssoWebCtdia, dataAte, dataDe, nUsuarAlvoAlt)
--       -> the company's entries in the period (a null filter: all), newest first, with the
--          functionality's name (perfil.tFunclWebCtdia, db/043_service.sql)
--   hist.pSelDetalhesHistorico01(hAtvddCli, nUsuarWebCtdia) -> wAtvddRealzCli of that entry

CREATE SCHEMA IF NOT EXISTS hist;

CREATE TABLE IF NOT EXISTS hist.tHistAtvddCli (
    hAtvddCli            TIMESTAMP(9) NOT NULL,
    nUsuarWebCtdia       INT NOT NULL,
    nSessWebCtdia        INT,
    cFunclWebCtdia       INT NOT NULL,
    cOperWebCtdia        INT NOT NULL,
    wAtvddRealzCli       CLOB,
    cEmprWebCtdia        INT,
    nUsuarAlvoAlt        INT,
    cPrfilAcssoWebCtdia  INT,
    PRIMARY KEY (hAtvddCli, nUsuarWebCtdia)
);

CREATE ALIAS IF NOT EXISTS hist.pInsHistorico01 FOR 'br.com.elnoza.stubs.db.hist.HistoricoProcedures.pInsHistorico01';
CREATE ALIAS IF NOT EXISTS hist.pSelListaHistorico02 FOR 'br.com.elnoza.stubs.db.hist.HistoricoProcedures.pSelListaHistorico02';
CREATE ALIAS IF NOT EXISTS hist.pSelDetalhesHistorico01 FOR 'br.com.elnoza.stubs.db.hist.HistoricoProcedures.pSelDetalhesHistorico01';
